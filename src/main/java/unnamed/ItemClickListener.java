package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

/** The saved dialog's OK. */
public class ItemClickListener implements View.OnClickListener {
    private final MoreFragment fragment;
    private final Dialog dialog;
    private final PdfItem item;

    public ItemClickListener(int kind, MoreFragment fragment, Dialog dialog, PdfItem item) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MoreFragment.onSavedOkClicked(fragment, (AlertDialog) dialog, item, v);
    }
}
