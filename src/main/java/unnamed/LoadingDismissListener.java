package unnamed;

import android.content.DialogInterface;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;

public class LoadingDismissListener implements DialogInterface.OnDismissListener {
    private final MoreFragment fragment;

    public LoadingDismissListener(MoreFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MoreFragment.onLoadingDismissed(fragment, dialog);
    }
}
