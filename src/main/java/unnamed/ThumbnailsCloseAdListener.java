package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.ThumbnailsFragment;

/** Closes the screen once the interstitial (shown or not) is done. */
public class ThumbnailsCloseAdListener extends IAdListener {
    private final ThumbnailsFragment fragment;

    public ThumbnailsCloseAdListener(ThumbnailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adKey) {
        fragment.popBackStack();
    }
}
