package com.pelveno.pdfreader.allpdffile.pdfviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/** The reader's top bar: it pads itself by the status bar, as the window lays out under it. */
public class InsetsBarLayout extends LinearLayout {
    public InsetsBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(getPaddingLeft(), insets.getSystemWindowInsetTop(), getPaddingRight(), getPaddingBottom());
        return insets;
    }
}
