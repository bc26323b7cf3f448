/*
 * Shows a bottom-sheet rating dialog with five stars, a status icon, a description and an action
 * button, shaped by the RatingParams passed to apply. onCreate binds the views, gives every star
 * and button one shared ButtonClickHelper, and resets rating and showIndex to 0. The show, click,
 * star-update and scale listeners are each built with a reference to this dialog. Stars enter one
 * at a time: advanceShowIndex posts each star, and its task reaches smoothImageStar. Results leave
 * through saveAppRating and the two listener callbacks posted to the main thread. When the context
 * holds a FragmentActivity, show registers a lifecycle observer, and removeObserver drops it.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.ShowViewAction;
import unnamed.DelayedSmoothStar;
import unnamed.RatingPreferences;
import unnamed.DialogShowListener;
import unnamed.ButtonClickHelper;
import unnamed.ScaleAnimationHelper;
import unnamed.StarUpdateListener;
import unnamed.CallbackTask;
import unnamed.LifecycleObserverHelper;
import unnamed.RatingParams;

public class SmartAppRatingDialog2 extends BottomSheetDialog implements SmartAppRatingDialog
{
    /**
     * Chosen star count: 0 until a star is picked, then 1 to 5; changeRating and updateStars turn
     * it into a zero-based index by subtracting 1.
     */
    public      int          rating;
    /**
     * Index of the next star that advanceShowIndex animates in; it rises from 0 to maxRating and
     * then stays there.
     */
    public      int          showIndex;
    /**
     * Created on first use by getHandler and bound to the main looper.
     */
    private     Handler      mHandler;
    /**
     * Null when the context holds no FragmentActivity, and then no lifecycle observer is ever
     * added.
     */
    private     Lifecycle    mLifecycle;
    public      View         btnClose;
    public      View         btnExitApp;
    private     Interpolator interpolator;
    private     Interpolator overshootInterpolator;
    private     TextView     tvDescription;
    public      TextView     tvRate;
    private     ImageView    imgStatus;
    public      RatingParams ratingParams;
    /**
     * Filled in order smd_star_1 to smd_star_5 by onCreate, so index i is star i+1.
     */
    public final ImageView[] imageStar = new ImageView[5];

    /**
     * Indexed by rating-1, so rating 3 shows smd_rate_description_3; the text for rating 0 is set
     * separately in onCreate.
     */
    private final int[]             descriptions = {R.string.smd_rate_description_1, R.string.smd_rate_description_2, R.string.smd_rate_description_3, R.string.smd_rate_description_4, R.string.smd_rate_description_5};
    private final LifecycleObserver lifecycleObserver = new LifecycleObserverHelper(this);

    private static final int  maxRating    = 5;
    private static final long DURATION     = 350L;
    private final        DialogInterface.OnShowListener showListener =  new DialogShowListener(this, 1);
    private final Animation.AnimationListener scaleAnimationListener = new ScaleAnimationHelper(this, 1);

    /**
     * One listener instance serves all five stars and the rate, close and exit buttons.
     */
    private final View.OnClickListener buttonListener = new ButtonClickHelper(this, 1);

    public SmartAppRatingDialog2(@NonNull Context context)
    {
        this(context, R.style.SmdBottomSheetDialog);
    }

    public SmartAppRatingDialog2(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
        init(context);
    }

    public SmartAppRatingDialog2(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * A missing or non-positive animDuration falls back to DURATION, for example 0 or -1 gives 350
     * ms per star.
     */
    private long getDuration()
    {
        long duration = ratingParams!=null? ratingParams.animDuration : 0;
        return duration <= 0? DURATION : duration;
    }

    @NonNull
    private Handler getHandler()
    {
        // Because the handler uses the main looper, the callback tasks always run on the main
        // thread, whichever thread calls sendExitAppCallback or sendRatingCallback.
        if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    private void init(Context context)
    {
        interpolator = new AccelerateInterpolator();
        overshootInterpolator = new OvershootInterpolator();
        // A FragmentActivity is accepted directly or wrapped one level deep in a
        // ContextThemeWrapper; any other context leaves mLifecycle null.
        final Lifecycle lifecycle;
        if (context instanceof FragmentActivity)
        {
            lifecycle = ((FragmentActivity) context).getLifecycle();
        }
        else if (context instanceof ContextThemeWrapper)
        {
            lifecycle = ((((ContextThemeWrapper) context).getBaseContext()) instanceof FragmentActivity)? ((FragmentActivity) ((ContextThemeWrapper) context).getBaseContext()).getLifecycle() : null;
        }
        else
        {
            lifecycle = null;
        }
        mLifecycle = lifecycle;
        // The layout is set here, before onCreate, so the findViewById calls there can find its
        // views.
        setContentView(R.layout.smd_dialog_app_rating_2);
    }

    private void addObserver()
    {
        Lifecycle lifecycle = mLifecycle;
        if (lifecycle != null)
        {
            // Registration errors are ignored, so showing the dialog never fails because of the
            // observer.
            try
            {
                lifecycle.addObserver(lifecycleObserver);
            }
            catch (Throwable ignore) {}
        }
    }

    public final void removeObserver()
    {
        Lifecycle lifecycle = mLifecycle;
        if (lifecycle != null)
        {
            try
            {
                lifecycle.removeObserver(lifecycleObserver);
            }
            catch (Throwable ignore) {}
            // Clearing the field makes removal one-shot: a later show adds no observer again.
            mLifecycle = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        if (window != null)
        {
            try
            {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            catch (Throwable ignore)
            {
            }
        }
        imgStatus   = findViewById(R.id.smd_img_status);
        tvDescription  = findViewById(R.id.smd_desc);
        tvRate = findViewById(R.id.smd_btn_rate);
        btnClose  = findViewById(R.id.smd_btn_close);
        btnExitApp  = findViewById(R.id.smd_btn_exit);
        imageStar[0] = findViewById(R.id.smd_star_1);
        imageStar[1] = findViewById(R.id.smd_star_2);
        imageStar[2] = findViewById(R.id.smd_star_3);
        imageStar[3] = findViewById(R.id.smd_star_4);
        imageStar[4] = findViewById(R.id.smd_star_5);
        imageStar[0].setOnClickListener(buttonListener);
        imageStar[1].setOnClickListener(buttonListener);
        imageStar[2].setOnClickListener(buttonListener);
        imageStar[3].setOnClickListener(buttonListener);
        imageStar[4].setOnClickListener(buttonListener);
        tvRate.setOnClickListener(buttonListener);
        btnClose.setOnClickListener(buttonListener);
        btnExitApp.setOnClickListener(buttonListener);
        // ratingParams is read here, so apply must run before the dialog is first shown for the
        // exit button and icon style to take effect; without params the exit button is hidden.
        btnExitApp.setVisibility(ratingParams!=null && ratingParams.showExitButton? View.VISIBLE : View.GONE);
        // In right-to-left layouts the plus star and the arrow are mirrored horizontally by a
        // scaleX of -1.
        if (SmdUtils.isAppLayoutRtl(getContext()))
        {
            try
            {
                View plusStar = findViewById(R.id.smd_plus_star);
                View arrow    = findViewById(R.id.smd_arrow);
                plusStar.setScaleX(-1);
                arrow.setScaleX(-1);
            }
            catch (Throwable ignore)
            {
            }
        }
        // Start state: no rating, no star animated yet, and updateStars draws all five stars at
        // level 0.
        rating = 0;
        showIndex = 0;
        tvRate.setText(R.string.smd_rate);
        tvDescription.setText(R.string.smd_rate_description_0);
        int num = ratingParams!=null? ratingParams.iconStyle : 0;
        // iconStyle 2 picks the v3 star and 1 the v2 star; any other value picks the default.
        imgStatus.setImageResource(num==2? R.drawable.smd_normal_star_v3 : num==1? R.drawable.smd_normal_star_v2 : R.drawable.smd_normal_star);
        updateStars();
        setOnShowListener(showListener);
    }

    @Override
    public void show()
    {
        // The observer is added before showing, so it is in place for the lifecycle events that
        // follow.
        addObserver();
        super.show();
    }

    @Override
    public int getRating()
    {
        return rating;
    }

    /**
     * Threshold for the Google Play label; a missing or out-of-range value such as 0 or 7 becomes
     * 5.
     */
    public final int getNumRateOnGooglePlay()
    {
        int num = ratingParams!=null? ratingParams.numRateOnGooglePlay: 5;
        return num > 0 && num <= 5? num : 5;
    }

    /**
     * Maps a zero-based rating to an icon from the set chosen by iconStyle; an index outside 0 to
     * 4 falls back to 0, so -1 gives the first icon.
     */
    private int getIcon(int rating)
    {
        int num = ratingParams!=null? ratingParams.iconStyle : 0;
        int[] icons = StarIconSets.defaultIcons;
        int  index = rating>=0 && rating<=4? rating : 0;
        return num==1? StarIconSets.iconsV2[index] : num==2? StarIconSets.iconsV3[index] : StarIconSets.defaultIcons[index];
    }

    /**
     * Requires rating from 1 to 5, since descriptions is indexed by rating-1. With a threshold of
     * 4, rating 4 or 5 shows the Google Play label and rating 3 the feedback label. The icon is
     * reset to invisible and zero size, then fades and grows back over 250 ms; cancelling first
     * stops an earlier run from overlapping the new one.
     */
    public final void changeRating()
    {
        tvDescription.setText(descriptions[this.rating-1]);
        tvRate.setText(rating >= getNumRateOnGooglePlay() ? R.string.smd_rate_on_google_play : R.string.smd_feedback);
        imgStatus.setImageResource(getIcon(rating-1));
        imgStatus.setAlpha(0f);
        imgStatus.setScaleX(0f);
        imgStatus.setScaleY(0f);
        ViewPropertyAnimator animator = imgStatus.animate();
        animator.cancel();
        animator.alpha(1).scaleX(1).scaleY(1).setDuration(250L).setInterpolator(interpolator).start();
    }

    /**
     * Star i is drawn at level 1 when i < rating, otherwise at 0; with rating 3, stars 0 to 2 are
     * lit and 3 and 4 are not, and rating 0 lights none.
     */
    public final void updateStars()
    {
        int len = imageStar.length;
        int rating = this.rating-1;
        for (int i=0; i<len; i++)
        {
            try
            {
                imageStar[i].setImageLevel(i<=rating? 1 : 0);
            }
            catch (Throwable ignore)
            {
            }
        }
    }

    /**
     * Errors from setVisibility, including a null view, are swallowed.
     */
    private static void showView(View view)
    {
        try
        {
            view.setVisibility(View.VISIBLE);
        }
        catch (Throwable ignore)
        {
        }
    }

    // Entry point for the task that makes a star visible when its animation starts.
    public static void revealView(View view)
    {
        showView(view);
    }

    /**
     * Each star starts at zero scale and grows to full size over getDuration() with an overshoot;
     * the start action and update listener are attached before start, and a null view is skipped.
     */
    public final void smoothImageStar(@Nullable View view)
    {
        if (view == null) return;
        view.setScaleX(0f);
        view.setScaleY(0f);
        ViewPropertyAnimator animator = view.animate();
        animator.scaleX(1f).scaleY(1f).setDuration(getDuration()).setInterpolator(overshootInterpolator).withStartAction(new ShowViewAction(view, 2));
        animator.setUpdateListener(new StarUpdateListener(this, 1));
        animator.start();
    }

    private void smoothPostedStar(View view)
    {
        smoothImageStar(view);
    }

    // Entry point for the task posted to a star view.
    public static void smoothStar(SmartAppRatingDialog2 dialog, View view)
    {
        dialog.smoothPostedStar(view);
    }

    /**
     * Each call takes the star at showIndex, moves showIndex on, and posts a DelayedSmoothStar
     * task for that star to the star's own queue; once showIndex reaches 5, further calls do
     * nothing.
     */
    public final void advanceShowIndex()
    {
        int index = this.showIndex;
        View view = index<maxRating? imageStar[this.showIndex++] : null;
        if (view != null)
        {
            view.post(new DelayedSmoothStar(20, this, view));
        }
    }

    /**
     * Any error from dismiss is swallowed.
     */
    public final void internalDismiss()
    {
        try
        {
            dismiss();
        }
        catch (Throwable ignore)
        {
        }
    }

    /**
     * Enlarges the fifth star to 120% about its centre over 250 ms with an overshoot. The pivot
     * uses the star's size at call time, so a 48-pixel star pivots at 24, 24 and an unmeasured one
     * at 0, 0.
     */
    public final void scaleFiveStar()
    {
        View view = this.imageStar[4];
        if (view != null)
        {
            Animation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, view.getWidth() / 2f, view.getHeight() / 2f);
            animation.setDuration(250L);
            animation.setInterpolator(overshootInterpolator);
            animation.setAnimationListener(scaleAnimationListener);
            view.startAnimation(animation);
        }
    }

    /**
     * Listeners run from a task posted to the main-thread handler, after the current call returns
     * rather than inside it.
     */
    public final void sendExitAppCallback()
    {
        getHandler().post(new CallbackTask(this, 1));
    }

    public final void sendRatingCallback()
    {
        getHandler().post(new CallbackTask(this, 2));
    }

    public final void saveAppRating()
    {
        // The rating is stored under ratingId, or under 0 when no params were applied.
        RatingPreferences.saveRating(getContext(), ratingParams!=null? ratingParams.ratingId : 0L, rating);
    }

    private void invokeExitAppListener()
    {
        // Missing params or a missing listener means no callback.
        RatingDialogListener listener = ratingParams!=null? ratingParams.exitAppListener : null;
        if (listener != null) listener.onClick(this);
    }

    private void invokeRatingListener()
    {
        RatingDialogListener listener = ratingParams!=null? ratingParams.ratingListener : null;
        if (listener != null) listener.onClick(this);
    }

    // Entry points for the tasks posted by sendExitAppCallback and sendRatingCallback.
    public static void notifyExitApp(SmartAppRatingDialog2 dialog)
    {
        dialog.invokeExitAppListener();
    }

    public static void notifyRating(SmartAppRatingDialog2 dialog)
    {
        dialog.invokeRatingListener();
    }

    /**
     * Stores the params that onCreate and the later calls read.
     */
    public void apply(@NonNull RatingParams ratingParams)
    {
        this.ratingParams = ratingParams;
    }
}
