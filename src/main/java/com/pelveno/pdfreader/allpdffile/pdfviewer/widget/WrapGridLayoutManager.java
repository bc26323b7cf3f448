package com.pelveno.pdfreader.allpdffile.pdfviewer.widget;

import android.content.Context;

/** The library's grid that survives RecyclerView's inconsistency errors. */
public class WrapGridLayoutManager extends androidx.appcompat.recycler.WrapGridLayoutManager {
    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
