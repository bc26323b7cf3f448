package unnamed;

import android.view.animation.Animation;

/** Listens to the fifth star's pulse, which needs no follow-up. */
public class ScaleAnimationHelper implements Animation.AnimationListener {
    public ScaleAnimationHelper(Object dialog, int which) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
