package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.appcompat.recycler.CenterLinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/** Scrolls the target item to the middle, at the layout manager's speed when it has one. */
public class CenterSmoothScroller extends LinearSmoothScroller {
    private final CenterLinearLayoutManager layoutManager;

    public CenterSmoothScroller(CenterLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return layoutManager.millisecondsPerInch > 0
                ? layoutManager.millisecondsPerInch / displayMetrics.densityDpi
                : super.calculateSpeedPerPixel(displayMetrics);
    }
}
