/*
 * Shows a five-star rating dialog and reports the user's choice through listeners held in
 * RatingParams. apply supplies those params, and onCreate reads them on first show to choose the
 * icon set, the exit button and the navigation hiding. onCreate then inflates the layout, resets
 * the rating and sends every star and button click to one shared listener. The public rating,
 * showIndex and view fields are shared with helper objects built with this dialog, which call back
 * into its animation and callback methods. show attaches a lifecycle observer to the hosting
 * activity and removeObserver detaches it; listener callbacks are posted to the main looper.
 */
package com.android.smartratingdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import unnamed.ShowViewAction;
import unnamed.DelayedSmoothStar;
import unnamed.RatingPreferences;
import unnamed.CallbackRunnable;
import unnamed.LifecycleObserverHelper;
import unnamed.DialogShowListener;
import unnamed.ButtonClickHelper;
import unnamed.ScaleAnimationHelper;
import unnamed.StarUpdateListener;
import unnamed.RatingParams;

public class SmartAppRatingDialog1 extends AlertDialog implements SmartAppRatingDialog {
    /**
     * Sizes imageStar and matches the five entries of descriptions, so ratings run from 1 to 5.
     */
    private static final int maxRating = 5;
    /**
     * Star animation length in milliseconds, used when ratingParams.animDuration is zero or
     * negative.
     */
    private static final long DURATION = 350L;
    /**
     * Entry i is the star for rating i + 1; updateStars lights entries 0 to rating - 1.
     */
    public final ImageView[] imageStar = new ImageView[maxRating];
    /**
     * Indexed by rating - 1 in changeRating; rating 0 uses smd_rate_description_0, which onCreate
     * sets separately.
     */
    private final int[] descriptions = new int[]{
            R.string.smd_rate_description_1,
            R.string.smd_rate_description_2,
            R.string.smd_rate_description_3,
            R.string.smd_rate_description_4,
            R.string.smd_rate_description_5
    };
    private final LifecycleObserver lifecycleObserver = new LifecycleObserverHelper(this);
    private final DialogInterface.OnShowListener showListener = new DialogShowListener(this, 0);
    private final View.OnClickListener buttonListener = new ButtonClickHelper(this, 0);
    private final Animation.AnimationListener scaleAnimationListener = new ScaleAnimationHelper(this, 0);
    public View btnClose;
    public View btnExitApp;
    /**
     * Zero means no star is chosen yet; onCreate resets it to zero every time it runs.
     */
    public int rating;
    /**
     * Index of the next star smoothNextStar will animate; it stops advancing once it reaches
     * maxRating.
     */
    public int showIndex;
    public TextView tvRate;
    public RatingParams ratingParams;
    private Handler handler;
    private ImageView imgStatus;
    private TextView tvDescription;
    /**
     * Stays null unless the context is a FragmentActivity or a ContextThemeWrapper whose base
     * context is one; the observer methods then do nothing.
     */
    private Lifecycle mLifecycle;
    private Interpolator interpolator;
    private Interpolator overshootInterpolator;

    public SmartAppRatingDialog1(Context context) {
        this(context, 0);
    }

    public SmartAppRatingDialog1(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public SmartAppRatingDialog1(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        interpolator = new AccelerateInterpolator();
        overshootInterpolator = new OvershootInterpolator();
        if (context instanceof FragmentActivity) {
            mLifecycle = ((FragmentActivity) context).getLifecycle();
        } else if (context instanceof ContextThemeWrapper) {
            // Unwraps a single level only, so an activity nested under two wrappers yields no
            // lifecycle.
            context = ((ContextThemeWrapper) context).getBaseContext();
            if (context instanceof FragmentActivity) mLifecycle = ((FragmentActivity) context).getLifecycle();
        }
    }

    private void addObserver() {
        if (mLifecycle != null) {
            // Failures while adding the observer are swallowed so that show still goes ahead.
            try {
                mLifecycle.addObserver(lifecycleObserver);
            } catch (Throwable ignore) {}
        }
    }

    /**
     * Must be called before the first show, because onCreate reads ratingParams for navigation
     * hiding, the exit button and the icon set; later changes reach only code that reads the
     * params afterwards.
     */
    public void apply(@NonNull RatingParams ratingParams) {
        this.ratingParams = ratingParams;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, which setContentView below
        // does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            try {
                // Replaces the default window background with a transparent one.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (ratingParams != null && ratingParams.hideNavigation) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            } catch (Throwable ignore) {}
        }
        setContentView(R.layout.smd_dialog_app_rating);
        imgStatus = findViewById(R.id.smd_img_status);
        tvDescription = findViewById(R.id.smd_desc);
        tvRate = findViewById(R.id.smd_btn_rate);
        btnClose = findViewById(R.id.smd_btn_close);
        btnExitApp = findViewById(R.id.smd_btn_exit);
        imageStar[0] = findViewById(R.id.smd_star_1);
        imageStar[1] = findViewById(R.id.smd_star_2);
        imageStar[2] = findViewById(R.id.smd_star_3);
        imageStar[3] = findViewById(R.id.smd_star_4);
        imageStar[4] = findViewById(R.id.smd_star_5);
        // Every star and button shares one listener, which has to tell them apart by the clicked
        // view.
        imageStar[0].setOnClickListener(buttonListener);
        imageStar[1].setOnClickListener(buttonListener);
        imageStar[2].setOnClickListener(buttonListener);
        imageStar[3].setOnClickListener(buttonListener);
        imageStar[4].setOnClickListener(buttonListener);
        tvRate.setOnClickListener(buttonListener);
        btnClose.setOnClickListener(buttonListener);
        btnExitApp.setOnClickListener(buttonListener);
        // GONE rather than INVISIBLE, so the hidden exit button takes no layout space.
        btnExitApp.setVisibility(ratingParams != null && ratingParams.showExitButton ? View.VISIBLE : View.GONE);
        // In right-to-left layouts the plus-star and arrow images are mirrored horizontally with
        // scaleX -1.
        if (SmdUtils.isAppLayoutRtl(getContext())) {
            try {
                View star = findViewById(R.id.smd_plus_star);
                View arrow = findViewById(R.id.smd_arrow);
                star.setScaleX(-1F);
                arrow.setScaleX(-1F);
            } catch (Throwable ignore) {}
        }
        rating = 0;
        showIndex = 0;
        tvRate.setText(R.string.smd_rate);
        tvDescription.setText(R.string.smd_rate_description_0);
        // iconStyle 1 picks the v2 drawables, 2 picks v3, and any other value or missing params
        // picks the default set.
        int iconSet = ratingParams != null ? ratingParams.iconStyle : 0;
        imgStatus.setImageResource(iconSet == 2 ? R.drawable.smd_normal_star_v3
                : iconSet == 1 ? R.drawable.smd_normal_star_v2 : R.drawable.smd_normal_star);
        updateStars();
        setOnShowListener(showListener);
    }

    @Override
    public void show() {
        addObserver();
        super.show();
    }

    @NonNull
    private Handler getHandler() {
        // Created lazily on the main looper, so posted callbacks run on the UI thread whichever
        // thread posts them.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public final void sendRatingCallback() {
        // Posting defers the listener call to a later pass of the main message loop instead of
        // running it inside the current call.
        getHandler().post(new CallbackRunnable(this, 1));
    }

    public final void sendExitAppCallback() {
        getHandler().post(new CallbackRunnable(this, 2));
    }

    // Entry points used by the posted runnables.
    public static void runExitAppCallback(SmartAppRatingDialog1 dialog) {
        dialog.onExitAppClicked();
    }

    public static void runRatingCallback(SmartAppRatingDialog1 dialog) {
        dialog.onRatingClicked();
    }

    public static void runMakeVisible(View view) {
        makeVisible(view);
    }

    public static void runSmoothStar(SmartAppRatingDialog1 dialog, View view) {
        dialog.smoothStarInternal(view);
    }

    private void onRatingClicked() {
        if (ratingParams != null) {
            RatingDialogListener listener = ratingParams.ratingListener;
            if (listener != null) listener.onClick(this);
        }
    }

    private void onExitAppClicked() {
        if (ratingParams != null) {
            RatingDialogListener listener = ratingParams.exitAppListener;
            if (listener != null) listener.onClick(this);
        }
    }

    public final int getNumRateOnGooglePlay() {
        int num = ratingParams != null ? ratingParams.numRateOnGooglePlay : maxRating;
        // Out-of-range values fall back to 5: null params or 0 give 5, 6 gives 5, and 3 stays 3.
        return num <= 0 || num > maxRating ? maxRating : num;
    }

    public final void scaleFiveStar() {
        View v = imageStar[maxRating - 1];
        if (v != null) {
            // The pivot is the star's centre in its own coordinates; it grows from 1x to 1.2x over
            // 250 ms with overshoot.
            Animation a = new ScaleAnimation(1F, 1.2F, 1F, 1.2F, v.getWidth() / 2F, v.getHeight() / 2F);
            a.setDuration(250L);
            a.setInterpolator(overshootInterpolator);
            a.setAnimationListener(scaleAnimationListener);
            v.startAnimation(a);
        }
    }

    public final void internalDismiss() {
        try {
            // Any exception from dismiss is swallowed, so callers never see a failure here.
            dismiss();
        } catch (Throwable ignore) {}
    }

    public final void saveAppRating() {
        // Stored under ratingId, or 0L when no params were applied.
        RatingPreferences.saveRating(getContext(), ratingParams != null ? ratingParams.ratingId : 0L, rating);
    }

    public final void smoothImageStar(@Nullable View image) {
        if (image != null) {
            try {
                // The star starts at zero scale and overshoots up to full size; the start action
                // runs when the animation begins.
                image.setScaleX(0F);
                image.setScaleY(0F);
                ViewPropertyAnimator animator = image.animate();
                animator.scaleX(1F).scaleY(1F)
                        .setDuration(getDuration())
                        .setInterpolator(overshootInterpolator)
                        .withStartAction(new ShowViewAction(image, 1));
                animator.setUpdateListener(new StarUpdateListener(this, 0));
                animator.start();
            } catch (Throwable ignore) {}
        }
    }

    public final void updateStars() {
        int starCount = imageStar.length;
        // Converts the rating to a last lit index: rating 3 gives 2, lighting stars 0 to 2 at
        // level 1 and leaving 3 and 4 at level 0, while rating 0 gives -1 and turns all stars off.
        int rating = this.rating - 1;
        for (int i = 0; i < starCount; i++) {
            try {
                imageStar[i].setImageLevel(i <= rating ? 1 : 0);
            } catch (Throwable ignore) {}
        }
    }

    public final void changeRating() {
        try {
            // rating must already be 1 to 5; rating 0 indexes -1, and the catch then skips every
            // later step, so the texts and icon stay unchanged.
            tvDescription.setText(descriptions[rating - 1]);
            // With a threshold of 4, ratings 4 and 5 show the Google Play text and ratings 1 to 3
            // show the feedback text.
            tvRate.setText(rating >= getNumRateOnGooglePlay() ? R.string.smd_rate_on_google_play : R.string.smd_feedback);
            imgStatus.setImageResource(getIcon(rating - 1));
            imgStatus.setAlpha(0F);
            imgStatus.setScaleX(0F);
            imgStatus.setScaleY(0F);
            ViewPropertyAnimator animator = imgStatus.animate();
            // Cancelling any running animation first makes rapid taps restart the fade and scale
            // from zero.
            animator.cancel();
            animator.alpha(1F)
                    .scaleX(1F)
                    .scaleY(1F)
                    .setDuration(250L)
                    .setInterpolator(interpolator)
                    .start();
        } catch (Throwable ignore) {}
    }

    private static void makeVisible(View view) {
        try {
            view.setVisibility(View.VISIBLE);
        } catch (Throwable ignore) {}
    }

    private void smoothStarInternal(View v) {
        smoothImageStar(v);
    }

    public final void smoothNextStar() {
        // Takes the current star and advances showIndex; after all five stars this returns without
        // doing anything.
        View v = showIndex < maxRating ? imageStar[showIndex++] : null;
        if (v != null) {
            v.post(new DelayedSmoothStar(18, this, v));
        }
    }

    private int getIcon(int pos) {
        int iconSet = ratingParams != null ? ratingParams.iconStyle : 0;
        int[] icons = StarIconSets.defaultIcons;
        // Out-of-range positions fall back to the first icon of the chosen set.
        if (pos < 0 || pos > 4) pos = 0;
        if (iconSet == 1) return StarIconSets.iconsV2[pos];
        if (iconSet == 2) return StarIconSets.iconsV3[pos];
        return icons[pos];
    }

    private long getDuration() {
        long d = ratingParams != null ? ratingParams.animDuration : 0;
        return d <= 0 ? DURATION : d;
    }

    public final void removeObserver() {
        if (mLifecycle != null) {
            try {
                mLifecycle.removeObserver(lifecycleObserver);
            } catch (Throwable ignore) {}
            // Cleared so later calls do nothing; a later show cannot re-attach the observer,
            // because addObserver needs mLifecycle.
            mLifecycle = null;
        }
    }
}
