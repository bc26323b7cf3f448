package unnamed;

import android.content.DialogInterface;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;

public class ConvertDialogShowListener implements DialogInterface.OnShowListener {
    private final MoreFragment fragment;

    public ConvertDialogShowListener(MoreFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MoreFragment.onConvertDialogShow(fragment, dialog);
    }
}
