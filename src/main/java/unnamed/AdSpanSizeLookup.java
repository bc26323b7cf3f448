package unnamed;

import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.model.AdPlacement;
import androidx.recyclerview.widget.GridLayoutManager;

/** Ad and loading rows take the whole width of the grid. */
public class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final GridLayoutManager layoutManager;
    private final BaseRecyclerAdapter<?> adapter;

    public AdSpanSizeLookup(GridLayoutManager layoutManager, BaseRecyclerAdapter<?> adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter != null && (adapter.isLoadingItem(position) || adapter.getItem(position) instanceof AdPlacement)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
