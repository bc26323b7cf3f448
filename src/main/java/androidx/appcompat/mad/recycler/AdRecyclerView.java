package androidx.appcompat.mad.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A list of house ads inside a screen; nothing fills it in this app, so it stays empty. */
public class AdRecyclerView extends RecyclerView {
    public AdRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
