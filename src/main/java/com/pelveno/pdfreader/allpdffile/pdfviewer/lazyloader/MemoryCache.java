/*
 * Holds rendered page bitmaps keyed by page string in one LRU cache. Its size is an eighth of the
 * maximum heap, never below 30 MiB. Every access is guarded by one mutex and swallows exceptions,
 * so get returns null on failure.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.lazyloader;

import android.graphics.Bitmap;
import android.util.LruCache;

import unnamed.BitmapLruCache;

public class MemoryCache {
    private static final int DEFAULT_CACHE_SIZE = 30 * 1024 * 1024;
    private int cacheSize;

    private final Object mutex = new Object();

    private final LruCache<String, Bitmap> bitmapCaches;

    public MemoryCache() {

        long maxHeapSize = Runtime.getRuntime().maxMemory();

        // Example: a 256 MiB heap gives 32 MiB; a 192 MiB heap gives 24 MiB, which is raised to 30
        // MiB.
        cacheSize = (int) (maxHeapSize / 8);

        if(cacheSize < DEFAULT_CACHE_SIZE) {
            cacheSize = DEFAULT_CACHE_SIZE;
        }

        bitmapCaches = new BitmapLruCache(cacheSize);
    }

    public void clearCache() {
        synchronized (mutex) {
            try {
                bitmapCaches.evictAll();
            } catch (Throwable ignored) {
            }
        }
    }

    public Bitmap get(String page) {
        synchronized (mutex) {
            try {
                Bitmap bitmap = bitmapCaches.get(page);

                if (bitmap == null) {
                    return null;
                }

                return bitmap;
            } catch (Throwable ignored) {
            }
            return null;
        }
    }

    /**
     * Keeps the first bitmap stored for a page and ignores later puts for it; the check's get also
     * marks that entry as recently used.
     */
    public void put(String page, Bitmap bitmap) {
        synchronized (mutex) {
            try {

                if (bitmapCaches.get(page) == null) {
                    bitmapCaches.put(page, bitmap);
                }
            } catch (Throwable ignored) {

            }
        }
    }
}
