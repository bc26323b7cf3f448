package androidx.appcompat.recycler;

import android.view.View;

public class SimpleOnItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
