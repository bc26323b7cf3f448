/*
 * Loads page thumbnails of one PdfFile into ImageViews off the main thread. displayImage records
 * which page each view should show. It then either sets a cached bitmap at once, or sets a white
 * placeholder and queues a PhotosLoader on the shared pool. getBitmap renders a page,
 * imageViewReused tells whether a view has since been given another page, and post runs work on
 * the main looper. Rendered bitmaps are kept in mMemCache, which clearCache empties.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.lazyloader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PdfFile;
import com.shockwave.pdfium.util.SizeF;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.PhotoToLoad;
import unnamed.PhotosLoader;
import unnamed.PoolThreadFactory;

public class ImageLoader {
    /**
     * With the unbounded queue below, ThreadPoolExecutor starts threads past the core size only
     * when the queue refuses a task, which a LinkedBlockingQueue without a capacity does not do,
     * so up to three workers run.
     */
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAXIMUM_POOL_SIZE = 5;
    private static final int KEEP_ALIVE = 0;

    public final MemoryCache mMemCache = new MemoryCache();
    private final PdfFile mPdfFile;
    private final Object mLock = new Object();
    @Nullable
    private volatile Handler mMainHandler;

    /**
     * The factory, queue and executor are static, so every ImageLoader shares the same workers and
     * pending jobs.
     */
    private static final ThreadFactory sThreadFactory = new PoolThreadFactory(2);
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>();
    public static final Executor THREAD_POOL_EXECUTOR;

    /**
     * Maps each view to the page, as a decimal string, it last asked for. Weak keys let collected
     * views drop out, and the synchronized wrapper lets pool threads read while the main thread
     * writes.
     */
    private final Map<ImageView, String> mImageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    static {
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                KEEP_ALIVE, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
    }
    public final ColorDrawable defaultDrawable;
    /**
     * Builds a handler whose messages are asynchronous, so sync barriers on the looper do not hold
     * them back; falls back to a plain handler if reflection fails.
     */
    private Handler createAsync(@NonNull Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        try {
            // Before API 28 the async constructor is hidden, so it is reached via reflection
            final Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(
                    Looper.class, Handler.Callback.class, boolean.class);
            return constructor.newInstance(looper, null, true);
        } catch (Throwable ignored) {
        }
        return new Handler(looper);
    }

    public ImageLoader(PdfFile pdfFile) {
        this.mPdfFile = pdfFile;
        defaultDrawable =new ColorDrawable(Color.WHITE);
    }

    public void clearCache() {
        mMemCache.clearCache();
    }

    private void queuePhoto(int page, ImageView imageView) {
        PhotoToLoad photoToLoad = new PhotoToLoad(page, imageView);
        THREAD_POOL_EXECUTOR.execute(new PhotosLoader(this, photoToLoad));
    }

    /**
     * Each call replaces the page recorded for the view, so an older queued load for the same view
     * no longer matches it. Any exception is swallowed.
     */
    public void displayImage(int pageIndex, ImageView imageView) {
        try {
            String page = pageIndex + "";
            mImageViews.put(imageView, page);
            Bitmap bitmap = mMemCache.get(page);

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);

            } else {
                queuePhoto(pageIndex, imageView);
                imageView.setImageDrawable(defaultDrawable);
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * True when the view has no recorded page or one other than the request's, e.g. recorded "4"
     * against request page 7; false if the lookup throws.
     */
    public final boolean imageViewReused(PhotoToLoad photoToLoad) {
        try {
            String tag = mImageViews.get(photoToLoad.imageView);

            if (tag == null || !tag.equals(photoToLoad.page + "")) {
                return true;
            }

            return false;
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Renders at 60% of the page's shorter side, keeping its aspect ratio. Returns null when there
     * is no file, the page has zero size or an error, or rendering throws.
     */
    public final Bitmap getBitmap(int page) {
        if (mPdfFile == null) {
            return null;
        }

        try {
            SizeF size = mPdfFile.getPageSize(page);

            float width = size.getWidth();
            float height = size.getHeight();

            mPdfFile.openPage(page);

            if (width == 0 || height == 0
                    || mPdfFile.pageHasError(page)) {
                return null;
            }

            float ratio = height / width;

            // Example: a 600 by 800 page gives ratio 1.333, sWidth 360 and sHeight 480; an 800 by
            // 600 page gives 360 by 270.
            float sWidth = Math.min(width, height) * 0.6f;
            float sHeight = sWidth * ratio;

            Bitmap bitmap = Bitmap.createBitmap((int) sWidth, (int) sHeight,
                    Bitmap.Config.ARGB_8888);

            Rect srcRect = new Rect(0, 0, (int) sWidth, (int) sHeight);
            mPdfFile.renderPageBitmap(bitmap, page, srcRect, false);
            return bitmap;
        } catch (Throwable e) {
            // On out-of-memory, cached thumbnails are evicted and a collection is requested so
            // later renders have room; this call still returns null.
            if(e instanceof OutOfMemoryError){
                mMemCache.clearCache();
                System.gc();
            }
        }
        return null;
    }

    /**
     * Creates the handler lazily with double-checked locking; the volatile field makes the
     * finished handler visible to other threads.
     */
    public final void post(Runnable r) {
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {
                    mMainHandler = createAsync(Looper.getMainLooper());
                }
            }
        }

        mMainHandler.post(r);
    }
}
