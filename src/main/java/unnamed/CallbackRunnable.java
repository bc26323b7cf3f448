package unnamed;

import com.android.smartratingdialog.SmartAppRatingDialog1;

/** Tells dialog 1's listener: 1 the rating, 2 the exit. */
public class CallbackRunnable implements Runnable {
    private final SmartAppRatingDialog1 dialog;
    private final int kind;

    public CallbackRunnable(SmartAppRatingDialog1 dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SmartAppRatingDialog1.runRatingCallback(dialog);
        } else {
            SmartAppRatingDialog1.runExitAppCallback(dialog);
        }
    }
}
