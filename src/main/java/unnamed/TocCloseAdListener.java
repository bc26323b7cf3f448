package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.TOCFragment;

/** Closes the screen once the interstitial (shown or not) is done. */
public class TocCloseAdListener extends IAdListener {
    private final TOCFragment fragment;

    public TocCloseAdListener(TOCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adKey) {
        fragment.popBackStack();
    }
}
