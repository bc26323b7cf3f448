package androidx.appcompat.recycler;

import android.view.View;

/** Hands a child view click on to the typed listener with the row's item. */
class ChildItemClickDelegate implements BaseRecyclerAdapter.OnChildItemClickListener {
    private final SimpleRecyclerAdapter2<?> adapter;

    ChildItemClickDelegate(SimpleRecyclerAdapter2<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChildItemClick(View view, View parent, int position) {
        forward(adapter, view, parent, position);
    }

    private static <T> void forward(SimpleRecyclerAdapter2<T> adapter, View view, View parent, int position) {
        if (adapter.childItemClickListener != null) {
            adapter.childItemClickListener.onChildItemClick(view, parent, adapter.getItem(position), position);
        }
    }
}
