package unnamed;

import androidx.lifecycle.Observer;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.RecentlyFragment;

public class ShowAdObserver implements Observer<Integer> {
    public ShowAdObserver(int kind) {
    }

    @Override
    public void onChanged(Integer value) {
        RecentlyFragment.onCallShowAd(value);
    }
}
