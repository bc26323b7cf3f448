/*
 * RecyclerView adapter base that keeps one list of items and maps each item to a view type.
 * LoadingPlacement items get the loading type, AdPlacement items get the ad type, and everything
 * else gets whatever getExtraItemViewType returns. onCreateViewHolder and onBindViewHolder
 * dispatch on that type to the matching abstract hook. Mutators change the list and notify
 * RecyclerView only when called with immediate true, so callers using the default overloads must
 * notify themselves. Item clicks are routed through listener objects built with this adapter and
 * the holder.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.model.AdPlacement;
import androidx.appcompat.recycler.model.LoadingPlacement;
import androidx.appcompat.utils.ListUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.RecyclerViewHolder> {

    public static int instanceCounter;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }
    public interface OnChildItemClickListener {
        void onChildItemClick(View view, View parent, int position);
    }
    private Object payloadToken;
    private Context context;
    /**
     * Held by reference: the list given to a constructor, and the one getItemList returns, is the
     * adapter's own storage, so outside edits bypass any notification.
     */
    private final ArrayList<T> items;
    OnItemClickListener itemClickListener;
    OnChildItemClickListener childItemClickListener;
    /**
     * Negative codes are reserved for the built-in kinds; if a subclass's getExtraItemViewType
     * returns -2 or -3, those items are treated as loading or ad items.
     */
    private final int defaultViewType = -1;
    private final int loadingViewType = -2;
    private final int adViewType = -3;

    public BaseRecyclerAdapter() {
        this(new ArrayList<>());
    }

    public BaseRecyclerAdapter(@NonNull Context context) {
        this(context, new ArrayList<>());
    }

    public BaseRecyclerAdapter(@NonNull Context context, @NonNull ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Leaves context null, so context() returns null and context(parent) falls back to the
     * parent's context.
     */
    public BaseRecyclerAdapter(@NonNull ArrayList<T> items) {
        this.items = items;
    }

    public boolean addLoadingItem(T loadingItem) {
        // Anything that is not a LoadingPlacement is rejected without being added, and the method
        // returns false.
        if ((loadingItem instanceof LoadingPlacement) && items.add(loadingItem)) {
            notifyItemInserted(items.size() - 1);
            return true;
        }
        return false;
    }

    public boolean isLoadingItem(int position) {
        return getItemViewType(position) == loadingViewType;
    }

    public T removeLoadingItem() {
        T loadingItem = null;
        // Only a loading item at the tail is removed; an empty list gives position -1 and returns
        // null.
        int position = items.size() - 1;
        if (position >= 0 && isLoadingItem(position)) {
            loadingItem = items.remove(position);
            notifyItemRemoved(position);
        }
        return loadingItem;
    }

    public boolean add(T item) {
        return add(item, false);
    }

    public boolean add(T item, boolean immediate) {
        boolean result = items.add(item);
        if (result && immediate) {
            notifyItemInserted(items.size() - 1);
        }
        return result;
    }

    /**
     * ArrayList.add(index, ...) throws for an index below 0 or above the size. Because a
     * successful add always grows the list, the result is true exactly when immediate is true.
     */
    public boolean add(int index, T item, boolean immediate) {
        final int oldSize = items.size();
        items.add(index, item);
        final int newSize = items.size();
        boolean result = false;
        if (immediate && (newSize > oldSize)) {
            result = true;
            notifyItemInserted(index);
        }
        return result;
    }

    public boolean addAll(Collection<T> itemList) {
        return addAll(itemList, false);
    }

    public boolean addAll(Collection<T> itemList, boolean immediate) {
        boolean result = false;
        if (itemList != null && !itemList.isEmpty()) {
            // The range starts at the old size: with 4 items, adding 3 calls
            // notifyItemRangeInserted(4, 3), covering positions 4 to 6.
            final int positionStart = items.size();
            result = items.addAll(itemList);
            if (immediate) {
                notifyItemRangeInserted(positionStart, itemList.size());
            }
        }
        return result;
    }

    public boolean addAll(int index, Collection<T> itemList, boolean immediate) {
        boolean result = false;
        if (itemList != null && !itemList.isEmpty()) {
            result = items.addAll(index, itemList);
            if (immediate) {
                notifyItemRangeInserted(index, itemList.size());
            }
        }
        return result;
    }

    public void clear() {
        clear(false);
    }

    /**
     * Nothing happens on an already empty list, not even a notification.
     */
    public void clear(boolean immediate) {
        final int oldSize = items.size();
        if (oldSize > 0) {
            items.clear();
            if (immediate && isEmpty()) {
                notifyItemRangeRemoved(0, oldSize);
            }
        }
    }

    public T removeItem(int index) {
        return removeItem(index, false);
    }

    /**
     * An out-of-range index returns null and leaves the list untouched.
     */
    public T removeItem(int index, boolean immediate) {
        T removed = null;
        if (inbound(index)) {
            removed = items.remove(index);
            if (immediate) {
                notifyItemRemoved(index);
            }
        }
        return removed;
    }

    public int getExtraItemViewType(int position) {
        return defaultViewType;
    }

    @Override
    public int getItemViewType(int position) {
        T item = null;
        // Out-of-range positions and null items both reach getExtraItemViewType, since null fails
        // both instanceof checks.
        if (inbound(position)) {
            item = items.get(position);
        }
        int viewType;
        if (item instanceof LoadingPlacement) {
            viewType = loadingViewType;
        } else if (item instanceof AdPlacement) {
            viewType = adViewType;
        } else {
            viewType = getExtraItemViewType(position);
        }
        return viewType;
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    public boolean inbound(int position) {
        return items != null && (position > -1 && position < items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return inbound(position) ? items.get(position) : null;
    }

    public ArrayList<T> getItemList() {
        return items;
    }

    public Context context() {
        return context;
    }

    /**
     * The stored context wins; the parent's context is used only when none was given to the
     * constructor.
     */
    public Context context(@NonNull ViewGroup parent) {
        return (context == null && parent != null) ? parent.getContext() : context;
    }

    public OnItemClickListener getListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public OnChildItemClickListener getChildListener() {
        return childItemClickListener;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        childItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == loadingViewType) {
            return onLoadingViewHolder(parent, viewType);
        } else if (viewType == adViewType) {
            return onAdViewHolder(parent, viewType);
        } else {
            return onItemViewHolder(parent, viewType);
        }
    }

    @NonNull
    public abstract RecyclerViewHolder onLoadingViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    public abstract RecyclerViewHolder onAdViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    public abstract RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Loading and ad items are bound without click listeners.
        boolean passThrough = SimpleRecyclerAdapter.passThrough;
        // When passThrough is set, loading and ad items also get onItemBindViewHolder and the
        // click listeners after their own hook.
        int viewType = getItemViewType(position);
        if (viewType == loadingViewType) {
            onLoadingBindViewHolder(holder, position);
            if (!passThrough) {
                return;
            }
        }
        if (viewType == adViewType) {
            onAdAdBindViewHolder(holder, position);
            if (!passThrough) {
                return;
            }
        }
        onItemBindViewHolder(holder, position);
        // New listener objects are attached on every bind, replacing those from the holder's
        // previous binding.
        setOnClickListener(holder);
        setOnLongClickListener(holder);
    }

    public abstract void onLoadingBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract void onAdAdBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * Delegates to the RecyclerView.Adapter default, which ignores the payloads and calls the
     * two-argument onBindViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public void onInternalItemClicked(RecyclerView.ViewHolder holder, View viewClicked, int position) {
    }

    public void onInternalLongClickListener(RecyclerView.ViewHolder holder, View viewClicked, int position) {
    }

    public void setOnClickListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
    }

    public void setOnLongClickListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }

    /**
     * Each child view gets its own ChildClickListener built from this adapter and holder; null or
     * empty arrays register nothing.
     */
    public void registerChildItemListener(RecyclerView.ViewHolder holder, View... childClickables) {
        boolean passThrough = SimpleRecyclerAdapter.passThrough;
        if (childClickables != null && childClickables.length > 0) {
            int length = childClickables.length;
            int i = 0;
            if (passThrough || i < length) {
                do {
                    childClickables[i].setOnClickListener(new ChildClickListener(this, holder));
                } while (++i < length);
            }
        }
    }

    /**
     * A list that ListUtil.nonEmpty rejects leaves the current items in place. Otherwise the items
     * are replaced without per-item notifications, and one full notifyDataSetChanged follows.
     */
    public void refresh(List<T> itemList) {
        if (ListUtil.nonEmpty(itemList)) {
            clear();
            addAll(itemList);
            //noinspection NotifyDataSetChanged
            notifyDataSetChanged();
        }
    }

    public void notifyItemChangedWithPayload(int elementIndex, Object payload) {
        notifyItemChanged(elementIndex, payload);
    }

    /**
     * The token is created once and reused, so every such call passes the same payload object; the
     * payload list is non-empty but carries no data.
     */
    public void notifyItemChangedWithEmptyPayload(int elementIndex) {
        if (payloadToken == null) {
            payloadToken = new Object();
        }
        notifyItemChanged(elementIndex, payloadToken);
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
