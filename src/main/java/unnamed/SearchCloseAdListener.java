package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.SearchFragment;

/** Closes the screen once the interstitial (shown or not) is done. */
public class SearchCloseAdListener extends IAdListener {
    private final SearchFragment fragment;

    public SearchCloseAdListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adKey) {
        fragment.popBackStack();
    }
}
