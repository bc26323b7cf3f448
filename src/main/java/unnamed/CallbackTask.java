package unnamed;

import com.android.smartratingdialog.SmartAppRatingDialog2;

/** Tells dialog 2's listener: 1 the exit, 2 the rating. */
public class CallbackTask implements Runnable {
    private final SmartAppRatingDialog2 dialog;
    private final int kind;

    public CallbackTask(SmartAppRatingDialog2 dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SmartAppRatingDialog2.notifyExitApp(dialog);
        } else {
            SmartAppRatingDialog2.notifyRating(dialog);
        }
    }
}
