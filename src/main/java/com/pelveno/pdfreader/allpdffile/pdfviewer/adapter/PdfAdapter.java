/*
 * Lists PDF files as rows showing a name, an info text and a favorite icon, and forwards taps on a
 * row's menu button or favorite icon to one listener. Holders are inflated from the pdf display
 * item layout. Binding fills them from the PdfItem and installs a click listener. That listener
 * passes the clicked view, the item and the holder's current adapter position to the
 * OnHandleItemListener set through setHandleItemListener.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.SimpleRecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import unnamed.PdfViewHolder;

public class PdfAdapter extends SimpleRecyclerAdapter<PdfItem> {

    private OnHandleItemListener listener;

    public PdfAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, each row's id is the item's own id, so rows can be tracked across
        // changes; otherwise the base adapter's id is used.
        if (hasStableIds()) {
            PdfItem item = getItem(position);
            return item.getId();
        }

        return super.getItemId(position);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PdfViewHolder(LayoutInflater.from(context())
                .inflate(R.layout.pdf_display_item_layout, parent, false));
    }

    @Override
    public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PdfViewHolder viewHolder = (PdfViewHolder) holder;
        PdfItem data = getItem(position);

        viewHolder.nameText.setText(data.getFileName());

        viewHolder.infoText.setText(data.getFileInfo());

        // Level 1 marks a favorite and 0 a plain item; the icon's drawable chooses its look from
        // this level.
        int imageLevel = data.isFavorite() ? 1 : 0;
        viewHolder.favoriteIcon.setImageLevel(imageLevel);

        // One listener serves both views, and it reads the adapter position at click time rather
        // than at bind time, so the position stays right after rows move.
        View.OnClickListener listener = view -> handleItemClick(data, viewHolder, view);
        viewHolder.menuButton.setOnClickListener(listener);
        viewHolder.favoriteIcon.setOnClickListener(listener);
    }

    public void setHandleItemListener(OnHandleItemListener listener) {
        this.listener = listener;
    }

    public interface OnHandleItemListener {
        void onHandleItemListener(View view, @NonNull PdfItem data, int adapterPosition);
    }

    private void handleItemClick(PdfItem data, PdfViewHolder viewHolder, View view) {
        // With no listener set, clicks do nothing; anything the listener throws is swallowed, so a
        // failing handler cannot crash the click.
        if (listener != null) {
            try {
                listener.onHandleItemListener(view, data, viewHolder.getAdapterPosition());
            } catch (Throwable ignored) {
            }
        }
    }
}
