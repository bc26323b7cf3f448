/*
 * Grid layout manager that, when there is more than one column, installs an AdSpanSizeLookup built
 * from itself and the given adapter.
 */
package androidx.appcompat.recycler;

import android.content.Context;

import androidx.annotation.Nullable;

import unnamed.AdSpanSizeLookup;

public class AdWrapGridLayoutManager extends WrapGridLayoutManager {

    public AdWrapGridLayoutManager(Context context, int spanCount, @Nullable BaseRecyclerAdapter<?> adapter) {
        super(context, spanCount);
        if (spanCount > 1) {
            setSpanSizeLookup(new AdSpanSizeLookup(this, adapter));
        }
    }
}
