package androidx.appcompat.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemLongClickListener implements View.OnLongClickListener {
    private final BaseRecyclerAdapter<?> adapter;
    private final RecyclerView.ViewHolder holder;

    ItemLongClickListener(BaseRecyclerAdapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.onInternalLongClickListener(holder, view, position);
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onLongItemClick(view, position);
            }
        }
        return true;
    }
}
