package unnamed;

import android.animation.ValueAnimator;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/**
 * Halfway through a star's animation, starts the next star; after the fifth, the fifth star pulses
 * (0: dialog 1, 1: dialog 2).
 */
public class StarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object dialog;
    private final int which;
    private boolean chained;

    public StarUpdateListener(Object dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (chained || animation.getAnimatedFraction() < 0.5f) {
            return;
        }
        chained = true;
        if (which == 0) {
            SmartAppRatingDialog1 d = (SmartAppRatingDialog1) dialog;
            if (d.showIndex < d.imageStar.length) {
                d.smoothNextStar();
            } else {
                d.scaleFiveStar();
            }
        } else {
            SmartAppRatingDialog2 d = (SmartAppRatingDialog2) dialog;
            if (d.showIndex < d.imageStar.length) {
                d.advanceShowIndex();
            } else {
                d.scaleFiveStar();
            }
        }
    }
}
