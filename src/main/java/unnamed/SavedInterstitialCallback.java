package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;

import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PdfReaderActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

/** After the interstitial (shown or not), the new PDF opens in the reader. */
public class SavedInterstitialCallback extends IAdListener {
    private final MoreFragment fragment;
    private final PdfItem item;

    public SavedInterstitialCallback(MoreFragment fragment, PdfItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adKey) {
        if (fragment.isRunning()) {
            PdfReaderActivity.open(fragment.activity, item.getPathName());
        }
    }
}
