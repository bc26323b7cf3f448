package androidx.appcompat.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class ViewUtil {
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** The view shrinks to the given scale while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setOnClickListener(View view, View.OnClickListener listener, float pressedScale) {
        if (view != null) {
            view.setOnClickListener(listener);
            view.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                float scale = action == MotionEvent.ACTION_DOWN ? pressedScale : 1f;
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                }
                return false;
            });
        }
    }
}
