package androidx.appcompat.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickListener implements View.OnClickListener {
    private final BaseRecyclerAdapter<?> adapter;
    private final RecyclerView.ViewHolder holder;

    ItemClickListener(BaseRecyclerAdapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.onInternalItemClicked(holder, view, position);
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(view, position);
            }
        }
    }
}
