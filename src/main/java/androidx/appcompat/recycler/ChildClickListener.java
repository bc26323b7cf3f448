package androidx.appcompat.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ChildClickListener implements View.OnClickListener {
    private final BaseRecyclerAdapter<?> adapter;
    private final RecyclerView.ViewHolder holder;

    ChildClickListener(BaseRecyclerAdapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.childItemClickListener != null) {
            adapter.childItemClickListener.onChildItemClick(view, holder.itemView, position);
        }
    }
}
