package androidx.appcompat.recycler;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.app.NativeAdRecyclerActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * An adapter whose loading row is a progress bar and whose ad row shows a native ad from the
 * activity's stock; subclasses make and bind only their item rows.
 */
public abstract class SimpleRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public static boolean passThrough;

    public SimpleRecyclerAdapter() {
    }

    public SimpleRecyclerAdapter(@NonNull Context context) {
        super(context);
    }

    public SimpleRecyclerAdapter(@NonNull Context context, @NonNull ArrayList<T> items) {
        super(context, items);
    }

    public SimpleRecyclerAdapter(@NonNull ArrayList<T> items) {
        super(items);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onLoadingViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(new ProgressBar(parent.getContext()));
    }

    @NonNull
    @Override
    public RecyclerViewHolder onAdViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerViewHolder(frame);
    }

    @Override
    public void onLoadingBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /** The ad row shows the next native ad its activity keeps in stock. */
    @Override
    public void onAdAdBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (context instanceof NativeAdRecyclerActivity) {
            ((NativeAdRecyclerActivity) context).populateNativeAdsManager((ViewGroup) holder.itemView, AdNativeSize.NATIVE_MEDIUM, null);
        }
    }
}
