package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;

public class ConvertDialogDismissListener implements DialogInterface.OnDismissListener {
    private final MoreFragment fragment;
    private final EditText editText;

    public ConvertDialogDismissListener(MoreFragment fragment, EditText editText, int kind) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MoreFragment.onConvertDialogDismiss(fragment, editText, dialog);
    }
}
