package unnamed;

import android.widget.ImageView;

/** A page and the view that wants it. */
public class PhotoToLoad {
    public final int page;
    public final ImageView imageView;

    public PhotoToLoad(int page, ImageView imageView) {
        this.page = page;
        this.imageView = imageView;
    }
}
