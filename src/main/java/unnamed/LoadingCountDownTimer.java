package unnamed;

import android.os.CountDownTimer;

import androidx.appcompat.fragment.AdDialogFragment;

/** Counts the loading dialog's seconds down on its text. */
public class LoadingCountDownTimer extends CountDownTimer {
    private final AdDialogFragment fragment;

    public LoadingCountDownTimer(AdDialogFragment fragment, long millis) {
        super(millis, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.setTextAdLoading(millisUntilFinished);
    }

    @Override
    public void onFinish() {
    }
}
