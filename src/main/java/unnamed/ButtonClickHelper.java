package unnamed;

import android.view.View;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/**
 * The rating dialogs' clicks (0: dialog 1, 1: dialog 2): a star sets the rating; rate saves it,
 * tells the listener and closes, or without a rating makes the fifth star pulse; close closes;
 * exit tells the exit listener and closes.
 */
public class ButtonClickHelper implements View.OnClickListener {
    private final Object dialog;
    private final int which;

    public ButtonClickHelper(Object dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            onClick((SmartAppRatingDialog1) dialog, view);
        } else {
            onClick((SmartAppRatingDialog2) dialog, view);
        }
    }

    private static void onClick(SmartAppRatingDialog1 d, View view) {
        int star = indexOf(d.imageStar, view);
        if (star >= 0) {
            d.rating = star + 1;
            d.updateStars();
            d.changeRating();
        } else if (view == d.tvRate && d.rating == 0) {
            d.scaleFiveStar();
        } else if (view == d.tvRate) {
            d.saveAppRating();
            d.sendRatingCallback();
            d.internalDismiss();
        } else if (view == d.btnExitApp) {
            d.sendExitAppCallback();
            d.internalDismiss();
        } else if (view == d.btnClose) {
            d.internalDismiss();
        }
    }

    private static void onClick(SmartAppRatingDialog2 d, View view) {
        int star = indexOf(d.imageStar, view);
        if (star >= 0) {
            d.rating = star + 1;
            d.updateStars();
            d.changeRating();
        } else if (view == d.tvRate && d.rating == 0) {
            d.scaleFiveStar();
        } else if (view == d.tvRate) {
            d.saveAppRating();
            d.sendRatingCallback();
            d.internalDismiss();
        } else if (view == d.btnExitApp) {
            d.sendExitAppCallback();
            d.internalDismiss();
        } else if (view == d.btnClose) {
            d.internalDismiss();
        }
    }

    private static int indexOf(View[] views, View view) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] == view) {
                return i;
            }
        }
        return -1;
    }
}
