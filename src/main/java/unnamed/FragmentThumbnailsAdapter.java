package unnamed;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pelveno.pdfreader.allpdffile.pdfviewer.adapter.ThumbnailsAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.ThumbnailsFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.lazyloader.ImageLoader;

import java.util.ArrayList;

/** One row per page of the fragment's PDF; the pages are drawn by the fragment's image loader, made on first use. */
public class FragmentThumbnailsAdapter extends ThumbnailsAdapter {
    private final ThumbnailsFragment fragment;

    public FragmentThumbnailsAdapter(ThumbnailsFragment fragment, FragmentActivity activity, ArrayList<Integer> items) {
        super(activity, items);
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.pdfFile != null ? fragment.pdfFile.getPagesCount() : 0;
    }

    @Override
    public void displayThumbnail(@NonNull ImageView view, int pageIdx) {
        if (fragment.imageLoader == null) {
            fragment.imageLoader = new ImageLoader(fragment.pdfFile);
        }
        fragment.imageLoader.displayImage(pageIdx, view);
    }
}
