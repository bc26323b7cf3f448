/*
 * Shows a non-cancelable ad-loading dialog with a transparent window and a loading label, and can
 * close itself after a set delay. When setAutoDismiss gave a positive delay, each show variant
 * schedules a dismiss on a main-thread handler and starts a countdown timer bound to this
 * fragment. Every closing path goes through dismiss(), which cancels the pending auto-dismiss,
 * dismisses the dialog and then notifies the AdLoadingListener once. The what field records
 * whether an ad loaded, so the listener can read the outcome.
 */
package androidx.appcompat.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.LoadingCountDownTimer;

public class AdDialogFragment extends DialogFragment {
    private CountDownTimer countDownTimer;
    /**
     * Auto-dismiss delay in milliseconds. Zero or a negative value (0 is the default) keeps the
     * dialog open until it is dismissed explicitly. Set it before calling show, because it is read
     * only there.
     */
    private long delayMillis;
    private AdLoadingListener loadingListener;
    /**
     * Set in onDismiss and never reset, so after the first dismissal dismiss() no longer calls
     * super.dismiss or the listener.
     */
    private boolean mDismissed = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Object obj = null;
    /**
     * Stays -1 until onAdLoaded sets 1 or onAdClosed sets 0. Both assign it before calling
     * dismiss(), so the listener callback can read the outcome.
     */
    public int what = -1;
    protected TextView tvLoading;

    public static AdDialogFragment getInstance() {
        return new AdDialogFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        // Both the Dialog and the DialogFragment are made non-cancelable, so neither a back press
        // nor a touch outside closes it; only dismiss() does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ap_ad_loading_page, container, false);
        // Stays null until the view is inflated, which is why setTextAdLoading checks it before
        // use.
        this.tvLoading = root.findViewById(R.id.ap_loading_ad);
        return root;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so a fragment destroyed without dismiss() never calls the listener, and
        // no pending auto-dismiss runs after it.
        this.loadingListener = null;
        this.handler.removeCallbacks(this.runnableDismiss);
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        this.mDismissed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog window exists by onStart, so its default background can be swapped
                // for a transparent one and only the inflated layout shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public void setAdLoadingListener(AdLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setAutoDismiss(long milliseconds) {
        this.delayMillis = milliseconds;
    }

    /**
     * Shows whole seconds, truncated, with a one-second floor. For example, 2500 shows "(2s)", and
     * 500 is raised to 1000 and shows "(1s)". Nothing happens before the view exists, and errors
     * such as getText failing on a detached fragment are ignored.
     */
    public void setTextAdLoading(long duration) {
        if (duration < 1000) {
            duration = 1000;
        }
        TextView view = this.tvLoading;
        if (view != null) {
            try {
                view.setText(new StringBuilder().append(getText(R.string.ap_label_ad_loading)).append(" (").append(duration / 1000).append("s)"));
            } catch (Throwable th) {
            }
        }
    }

    private void handleDismissDialog() {
        if (this.delayMillis > 0) {
            // Removes any earlier pending dismiss first, so repeated show calls leave only one
            // scheduled.
            this.handler.removeCallbacks(this.runnableDismiss);
            this.handler.postDelayed(this.runnableDismiss, this.delayMillis);
            startCountDown();
        }
    }

    private void startCountDown() {
        // Cancels any running timer before replacing it, so at most one countdown is active.
        stopCountDown();
        LoadingCountDownTimer timer = new LoadingCountDownTimer(this, this.delayMillis);
        this.countDownTimer = timer;
        timer.start();
    }

    private void stopCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Throwable th) {
            }
            // Cleared even if cancel threw, so a second stop does nothing.
            this.countDownTimer = null;
        }
    }

    /**
     * Kept as one stored instance so removeCallbacks can match the exact Runnable that postDelayed
     * queued; a new lambda each time would never match.
     */
    private final Runnable runnableDismiss = this::dismiss;

    @Override
    public int show(@NonNull FragmentTransaction transaction, String tag) {
        // Auto-dismiss is scheduled only after the show transaction has been handed to the
        // superclass.
        int show = super.show(transaction, tag);
        handleDismissDialog();
        return show;
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        handleDismissDialog();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
        handleDismissDialog();
    }

    /**
     * The listener runs even if super.dismiss threw. It is cleared after its first call, so it
     * fires once.
     */
    @Override
    public void dismiss() {
        this.handler.removeCallbacks(this.runnableDismiss);
        if (!isDismissed()) {
            try {
                super.dismiss();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            AdLoadingListener adLoadingListener = this.loadingListener;
            if (adLoadingListener != null) {
                adLoadingListener.dismiss(this);
                this.loadingListener = null;
            }
        }
    }

    /** An ad is ready: the dialog closes with what = 1. */
    public void onAdLoaded() {
        this.what = 1;
        dismiss();
    }

    /** No ad: the dialog closes with what = 0. */
    public void onAdClosed() {
        this.what = 0;
        dismiss();
    }

    public boolean isDismissed() {
        return this.mDismissed;
    }

    /**
     * Receives the fragment itself, so the caller can read what and obj after the dialog closes.
     */
    public interface AdLoadingListener {
        void dismiss(@Nullable AdDialogFragment adDialogFragment);
    }
}
