package androidx.appcompat.recycler;

import android.view.View;

/** Hands a row click on to the typed listener with the row's item. */
class ItemClickDelegate extends SimpleOnItemClickListener {
    private final SimpleRecyclerAdapter2<?> adapter;

    ItemClickDelegate(SimpleRecyclerAdapter2<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.itemClickListener != null) {
            forward(adapter, view, position, false);
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {
        if (adapter.itemClickListener != null) {
            forward(adapter, view, position, true);
        }
    }

    private static <T> void forward(SimpleRecyclerAdapter2<T> adapter, View view, int position, boolean longClick) {
        if (longClick) {
            adapter.itemClickListener.onLongItemClick(view, adapter.getItem(position), position);
        } else {
            adapter.itemClickListener.onItemClick(view, adapter.getItem(position), position);
        }
    }
}
