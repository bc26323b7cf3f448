/*
 * Shows page thumbnails, each labelled with a page number of at least two digits. Binding sets the
 * label from the row position and not from the stored Integer item, then calls displayThumbnail to
 * fill the image view.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.SimpleRecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

import java.util.ArrayList;

import unnamed.ThumbnailViewHolder;

public class ThumbnailsAdapter extends SimpleRecyclerAdapter<Integer> {

    public ThumbnailsAdapter(@NonNull Context context, @NonNull ArrayList<Integer> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(context())
                .inflate(R.layout.pdf_thumbnail_item_layout, parent, false));
    }

    @Override
    public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;


        String text;
        // Positions 0 to 8 are pages 1 to 9 and get a leading zero: position 4 shows "05", while
        // position 9 shows "10" with no padding.
        if (position <= 8) {
            text = "0" + (position + 1);
        }else{
            text = "" + (position + 1);
        }

        viewHolder.pageNumberText.setText(text);

        displayThumbnail(viewHolder.thumbnail, position);
    }

    /**
     * Does nothing here, so thumbnails stay blank unless a subclass overrides it to fill the view
     * for page pageIdx.
     */
    public void displayThumbnail(@NonNull ImageView view, int pageIdx) {
    }
}
