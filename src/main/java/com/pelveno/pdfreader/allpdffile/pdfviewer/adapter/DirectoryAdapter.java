/*
 * Shows folders as list rows, each with a thumbnail, a folder name and an info line. The base
 * recycler adapter calls onItemViewHolder to inflate the image item layout into a
 * DirectoryViewHolder. It then calls onItemBindViewHolder to fill that holder from the Directories
 * entry at the same position.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.SimpleRecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.Directories;

import unnamed.DirectoryViewHolder;

public class DirectoryAdapter extends SimpleRecyclerAdapter<Directories> {

    public DirectoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DirectoryViewHolder(LayoutInflater.from(context()).inflate(R.layout.image_item_layout, parent, false));
    }

    @Override
    public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DirectoryViewHolder viewHolder = (DirectoryViewHolder) holder;
        Directories data = getItem(position);

        // The thumbnail comes from the entry's thumb path with the disk cache turned off, and it
        // fades in over 250 milliseconds.
        Glide.with(context()).load(data.getThumbPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade(250)).into(viewHolder.thumbnail);

        String folderName = data.getFolderName();
        viewHolder.nameText.setText(folderName);

        String des = data.getInfo();
        viewHolder.infoText.setText(des);
    }
}
