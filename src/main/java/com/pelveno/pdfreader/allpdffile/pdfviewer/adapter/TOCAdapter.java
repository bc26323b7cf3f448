/*
 * Shows a PDF's table of contents as rows of bookmark title and page number, from a bookmark list
 * given at construction. Holders are inflated from the toc item layout. They are filled at bind
 * time from the Bookmark at the same position.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.SimpleRecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.shockwave.pdfium.PdfDocument;

import java.util.ArrayList;

import unnamed.TocViewHolder;

public class TOCAdapter extends SimpleRecyclerAdapter<PdfDocument.Bookmark> {

    public TOCAdapter(Context context, ArrayList<PdfDocument.Bookmark> bookmarks) {
        super(context, bookmarks);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TocViewHolder(LayoutInflater.from(context())
                .inflate(R.layout.pdf_toc_item_layout, parent, false));
    }

    @Override
    public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TocViewHolder viewHolder = (TocViewHolder) holder;
        PdfDocument.Bookmark data = getItem(position);

        viewHolder.titleText.setText(data.getTitle());

        // The page index is 0-based, so one is added for the page number shown.
        String pageIdx = String.valueOf(data.getPageIdx() + 1);
        // For example, a bookmark on page index 0 shows "1" and one on index 9 shows "10".
        viewHolder.pageText.setText(pageIdx);
    }
}
