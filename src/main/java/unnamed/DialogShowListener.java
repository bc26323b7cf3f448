package unnamed;

import android.content.DialogInterface;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/** Starts the stars appearing one after another when a rating dialog shows (0: dialog 1, 1: dialog 2). */
public class DialogShowListener implements DialogInterface.OnShowListener {
    private final Object dialog;
    private final int which;

    public DialogShowListener(Object dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (which == 0) {
            ((SmartAppRatingDialog1) dialog).smoothNextStar();
        } else {
            ((SmartAppRatingDialog2) dialog).advanceShowIndex();
        }
    }
}
