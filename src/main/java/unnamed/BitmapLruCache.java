package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Pages cached up to a budget in bytes. */
public class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
