/*
 * Lists screenshot files as rows with a thumbnail and a name, and supports a multi-select mode in
 * which a checkbox replaces the more button. Selected files are kept in a map keyed by list
 * position. Row clicks and checkbox clicks update it through cacheMediaEntity, and binding reads
 * it to set each checkbox. Bulk changes such as clear and addAll empty it, removeItem shifts its
 * keys so selections follow their rows, and removeItemSelected drops the selected files from the
 * list and then clears the selection.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.SimpleRecyclerAdapter;
import androidx.appcompat.utils.FileUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ScreenshotViewHolder;

public class ScreenshotAdapter extends SimpleRecyclerAdapter<File> {

    /**
     * Because keys are positions, any bulk change to the list must clear this map, and removing
     * one row shifts the keys after it.
     * ConcurrentHashMap rejects null values, so callers check for a null file before put.
     * Iteration order is not list order.
     */
    private final Map<Integer, File> mSelectedItems = new ConcurrentHashMap<>();

    /**
     * When true, rows show a checkbox instead of the more button and clicks toggle selection;
     * cacheMediaEntity ignores changes while it is false.
     */
    private boolean mShowMultiCheck;

    public ScreenshotAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean addAll(Collection<File> list, boolean notify) {
        // Old positions no longer match once items are added, so the selection is emptied before
        // the base adapter adds them.
        mSelectedItems.clear();
        return super.addAll(list, notify);
    }

    @Override
    public void clear(boolean notify) {
        mSelectedItems.clear();
        super.clear(notify);
    }

    /**
     * Empties the selection and redraws every row, so no checkbox stays ticked.
     */
    public void clearSelections() {
        mSelectedItems.clear();
        notifyDataSetChanged();
    }

    public int getCountSelected() {
        return mSelectedItems.size();
    }

    @NonNull
    public ArrayList<File> getSelections() {
        // Builds a new list on each call, so callers can change it without touching the selection.
        ArrayList<File> mediaEntities = new ArrayList<>();
        for (Integer key : mSelectedItems.keySet()) {
            mediaEntities.add(mSelectedItems.get(key));
        }
        return mediaEntities;
    }

    public boolean isShowMultiCheck() {
        return mShowMultiCheck;
    }

    @Override
    public void onInternalItemClicked(RecyclerView.ViewHolder viewHolder, View view, int position) {
        // The base click handling runs first; a toggle happens only in multi-select mode, for a
        // non-null file and a screenshot holder.
        super.onInternalItemClicked(viewHolder, view, position);
        File file = getItem(position);

        if (isShowMultiCheck() && file != null && viewHolder instanceof ScreenshotViewHolder) {
            ScreenshotViewHolder temp = ((ScreenshotViewHolder) viewHolder);
            // The toggle must come before caching, because cacheMediaEntity reads the checkbox's
            // new state to decide between adding and removing.
            temp.checkBox.toggle();
            cacheMediaEntity(temp.checkBox, file, position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenshotViewHolder(LayoutInflater.from(context()).inflate(R.layout.screenshot_item_layout, parent, false));
    }

    @Override
    public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenshotViewHolder viewHolder = (ScreenshotViewHolder) holder;
        File data = getItem(position);

        Glide.with(context())
                .load(data)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade(250))
                .into(viewHolder.thumbnail);

        String fileName = data.getName();
        viewHolder.nameText.setText(fileName);

        // The checkbox and the more button are shown in opposite modes.
        int checkVisible = mShowMultiCheck ? View.VISIBLE : View.GONE;
        viewHolder.checkBox.setVisibility(checkVisible);

        int visible = mShowMultiCheck ? View.GONE : View.VISIBLE;
        viewHolder.moreButton.setVisibility(visible);

        // Holders are reused, so every bind resets the tick from the map; without this, a recycled
        // row would keep another row's tick.
        viewHolder.checkBox.setChecked(mSelectedItems.containsKey(position));
        // The checkbox has already toggled itself by the time its click fires, so only the cache
        // update and the listener call follow.
        viewHolder.checkBox.setOnClickListener(view -> onCheckBoxClicked(data, viewHolder, holder, view));

        viewHolder.moreButton.setOnClickListener(view -> onMoreButtonClicked(data, viewHolder, view));
    }

    /**
     * Only stores the flag; rows show or hide their checkboxes once they are rebound.
     */
    public void setShowMultiCheck(boolean showMultiCheck) {
        mShowMultiCheck = showMultiCheck;
    }

    /**
     * Adds the row's file unless the row is already selected or has no file; with update true,
     * only that row is redrawn, with payload 1. Unlike cacheMediaEntity, this does not check the
     * mode flag.
     */
    public void putSelectedItem(int position, boolean update) {
        File entity = getItem(position);

        if (entity != null && !mSelectedItems.containsKey(position)) {
            this.mSelectedItems.put(position, entity);
            if (update) {
                notifyItemChanged(position, 1);
            }
        }
    }

    @Override
    public File removeItem(int position, boolean update) {
        if (mSelectedItems.containsKey(position)) {
            mSelectedItems.remove(position);
        }
        // Selections after the removed row move up with their rows, lowest first.
        for (Integer key : new TreeSet<>(mSelectedItems.keySet())) {
            // Example: with selections at 2 and 5, removing row 3 keeps 2 and moves 5 to 4. Going
            // lowest first means an entry never lands on a key that is still waiting to move.
            if (key > position) {
                mSelectedItems.put(key - 1, mSelectedItems.remove(key));
            }
        }

        // The map is adjusted before the base removal runs, while the keys still refer to the old
        // positions.
        return super.removeItem(position, update);
    }

    @Override
    public boolean addAll(int position, Collection<File> data, boolean update) {
        // An insert shifts positions, so the selection is emptied here as well.
        mSelectedItems.clear();
        return super.addAll(position, data, update);
    }

    @NonNull
    public ArrayList<File> removeItemSelected() {
        final ArrayList<File> mediaEntities = new ArrayList<>();
        for (Integer key : mSelectedItems.keySet()) {
            mediaEntities.add(mSelectedItems.get(key));
        }
        // Removes by value on the item list itself, so every copy of a selected file goes;
        // clearSelections then redraws, since no per-row removal is signalled.
        getItemList().removeAll(mediaEntities);
        clearSelections();

        return mediaEntities;
    }

    /**
     * Mirrors the checkbox into the map: checked adds the file under its position if absent, and
     * unchecked removes it. Nothing happens outside multi-select mode or without a view, and any
     * failure is swallowed.
     */
    private void cacheMediaEntity(CompoundButton view, @NonNull File MediaEntity, int position) {
        if (mShowMultiCheck && view != null) {
            try {
                if (view.isChecked()) {
                    if (!mSelectedItems.containsKey(position)) {
                        this.mSelectedItems.put(position, MediaEntity);
                    }
                } else {
                    mSelectedItems.remove(position);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @SuppressWarnings({"deprecation", "SimpleDateFormat"})
    @Deprecated
    private String getFileInfo(File file) {
        // Gives the last-modified date and time, a CRLF line break, then the formatted file size;
        // a new formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return (sdf.format(new Date(file.lastModified())) + "\r\n" + FileUtil.formatSize(file.length()));
    }

    /**
     * Does nothing here; the more button calls it with the row's current adapter position, so a
     * subclass can act on the tap.
     */
    public void onMoreClicked(View view, File item, int adapterPosition) {
    }

    private void onCheckBoxClicked(File data, ScreenshotViewHolder viewHolder, RecyclerView.ViewHolder holder, View view) {
        // Both the cache update and the listener use the holder's current position, so a row that
        // has moved updates its own entry.
        cacheMediaEntity((CompoundButton) view, data, viewHolder.getAdapterPosition());
        if (getListener() != null) {
            getListener().onItemClick(view, holder.getAdapterPosition());
        }
    }

    private void onMoreButtonClicked(File data, ScreenshotViewHolder viewHolder, View view) {
        onMoreClicked(view, data, viewHolder.getAdapterPosition());
    }
}
