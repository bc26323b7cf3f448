package unnamed;

import android.graphics.Bitmap;

import com.pelveno.pdfreader.allpdffile.pdfviewer.lazyloader.ImageLoader;

/** Draws a page off the main thread, caches it, and shows it if the view still wants that page. */
public class PhotosLoader implements Runnable {
    private final ImageLoader loader;
    private final PhotoToLoad photo;

    public PhotosLoader(ImageLoader loader, PhotoToLoad photo) {
        this.loader = loader;
        this.photo = photo;
    }

    @Override
    public void run() {
        if (loader.imageViewReused(photo)) {
            return;
        }
        Bitmap bitmap = loader.getBitmap(photo.page);
        if (bitmap != null) {
            loader.mMemCache.put(photo.page + "", bitmap);
        }
        loader.post(() -> {
            if (!loader.imageViewReused(photo)) {
                if (bitmap != null) {
                    photo.imageView.setImageBitmap(bitmap);
                } else {
                    photo.imageView.setImageDrawable(loader.defaultDrawable);
                }
            }
        });
    }
}
