package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of a Pangle native ad; Pangle stays off, so it is never filled. */
public class PangleNativeAdView extends FrameLayout {
    public PangleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
