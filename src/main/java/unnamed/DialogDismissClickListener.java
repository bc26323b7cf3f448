package unnamed;

import android.view.View;

import androidx.appcompat.app.WeakAlertDialog;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;

public class DialogDismissClickListener implements View.OnClickListener {
    private final WeakAlertDialog dialog;

    public DialogDismissClickListener(WeakAlertDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MoreFragment.onAboutOkClicked(dialog, v);
    }
}
