package androidx.appcompat.mad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An ad slot of three layers: a grey placeholder (the shimmer) while loading, the house ad from
 * the cache (template view), and the network's ad on top (monetize view). An ad in either layer
 * ends the placeholder.
 */
public class FrameAdLayout extends FrameLayout {
    private static final long DEFAULT_SHIMMER_TIMEOUT = 10000L;
    private final View shimmer;
    private final FrameLayout templateView;
    private final FrameLayout monetizeView;
    private final Runnable removeShimmer = this::removeShimmer;

    public FrameAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shimmer = new View(context);
        shimmer.setBackgroundColor(Color.rgb(224, 224, 224));
        templateView = new FrameLayout(context);
        monetizeView = new FrameLayout(context);
        int shimmerHeight = Math.max(getMinimumHeight(), Math.round(50 * getResources().getDisplayMetrics().density));
        addView(shimmer, new LayoutParams(LayoutParams.MATCH_PARENT, shimmerHeight));
        addView(templateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monetizeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        OnHierarchyChangeListener adAdded = new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                removeShimmer();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        };
        templateView.setOnHierarchyChangeListener(adAdded);
        monetizeView.setOnHierarchyChangeListener(adAdded);
    }

    public void removeShimmer() {
        removeCallbacks(removeShimmer);
        shimmer.setVisibility(View.GONE);
    }

    /** The placeholder goes after a while, whether or not an ad came. */
    public void setDefaultShimmerTimeout() {
        removeCallbacks(removeShimmer);
        postDelayed(removeShimmer, DEFAULT_SHIMMER_TIMEOUT);
    }

    public ViewGroup getTemplateView() {
        return templateView;
    }

    public ViewGroup getMonetizeView() {
        return monetizeView;
    }
}
