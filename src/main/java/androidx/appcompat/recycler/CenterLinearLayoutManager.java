/*
 * Linear layout manager whose smoothScrollToPosition always runs one CenterSmoothScroller instead
 * of the stock scroller; each constructor creates that scroller with this manager and the context.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CenterSmoothScroller;

public class CenterLinearLayoutManager extends WrapLinearLayoutManager {

    private final CenterSmoothScroller smoothScroller;
    /**
     * Public and settable through setMillisecondPerInch, whose annotation limits it to 0 or more.
     */
    public float millisecondsPerInch = 0f;

    public CenterLinearLayoutManager(Context context) {
        super(context);
        smoothScroller = new CenterSmoothScroller(this, context);
    }

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        smoothScroller = new CenterSmoothScroller(this, context);
    }

    public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        smoothScroller = new CenterSmoothScroller(this, context);
    }

    /**
     * Factory for a horizontal manager that lays items out in normal, non-reversed order.
     */
    public static CenterLinearLayoutManager newCenterHorizontalLayoutManager(Context context) {
        return new CenterLinearLayoutManager(context, HORIZONTAL, false);
    }

    public void setMillisecondPerInch(@FloatRange(from = 0, to = Float.MAX_VALUE) float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The recyclerView and state arguments are not used; the shared scroller is retargeted and
        // restarted for each call.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
