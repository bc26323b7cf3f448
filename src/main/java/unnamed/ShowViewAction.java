package unnamed;

import android.view.View;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/** Makes a star visible as its animation starts (1: dialog 1, 2: dialog 2). */
public class ShowViewAction implements Runnable {
    private final View view;
    private final int kind;

    public ShowViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SmartAppRatingDialog1.runMakeVisible(view);
        } else {
            SmartAppRatingDialog2.revealView(view);
        }
    }
}
