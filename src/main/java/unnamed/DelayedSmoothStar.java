package unnamed;

import android.view.View;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/** Animates one star in once it is laid out (18: dialog 1, 20: dialog 2). */
public class DelayedSmoothStar implements Runnable {
    private final int code;
    private final Object dialog;
    private final View view;

    public DelayedSmoothStar(int code, Object dialog, View view) {
        this.code = code;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void run() {
        if (code == 18) {
            SmartAppRatingDialog1.runSmoothStar((SmartAppRatingDialog1) dialog, view);
        } else {
            SmartAppRatingDialog2.smoothStar((SmartAppRatingDialog2) dialog, view);
        }
    }
}
