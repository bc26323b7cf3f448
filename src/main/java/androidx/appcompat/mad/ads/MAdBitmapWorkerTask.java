/*
 * Fetches an ad image for an ImageView on the shared AsyncTask thread pool. The background step
 * decodes the file that AdFileCache maps the URL to. If that yields nothing, it asks AdFileCache
 * to download into that same file and decodes again. The main-thread step then shows the bitmap
 * and makes the view visible, or hides the view when no bitmap came back. The view is held only
 * through a WeakReference, so a pending task does not keep it reachable.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.AdFileCache;

/**
 * Loads a cached ad image into an ImageView off the main thread,
 * downloading it first when it is not on disk yet.
 */
@SuppressWarnings("deprecation")
public final class MAdBitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
  
  /**
   * Cache file for url; it stays null when the constructor returned early, which makes
   * doInBackground return null at once.
   */
  private File bitmapFile;
  
  private String url;
  
  private WeakReference<ImageView> weakReference;
  
  /**
   * On a null view or an empty url no field is set, so weakReference also stays null and
   * onPostExecute leaves the view untouched.
   */
  private MAdBitmapWorkerTask(String url, ImageView view) {
    try {
      if (view == null || TextUtils.isEmpty(url))
        return;
      this.url = url;
      bitmapFile = AdFileCache.getCacheFile(view.getContext(), url);
      weakReference = new WeakReference<ImageView>(view);
    } catch (Throwable ignore) {}
  }
  
  public static boolean checkDiskCacheForBitmap(@NonNull Context context,
                                                @NonNull String url) {
    return AdFileCache.isCached(context, url);
  }
  
  /**
   * Returns null when the file is missing or cannot be decoded; on any throwable it requests a
   * garbage collection and retries the decode once.
   */
  private Bitmap getBitmapFromDiskCache() {
    Bitmap bitmap = null;
    try {
      File file = bitmapFile;
      if (file.exists()) {
        bitmap = BitmapFactory.decodeFile(file.getPath());
      }
    } catch (Throwable e) {
      System.gc();
      try {
        if (bitmapFile.exists()) {
          bitmap = BitmapFactory.decodeFile(bitmapFile.getPath());
        }
      } catch (Throwable ignored) {}
    }
    return bitmap;
  }
  
  /**
   * Runs on THREAD_POOL_EXECUTOR, so several images can load in parallel instead of queuing on
   * AsyncTask's serial default executor.
   */
  public static void lazyLoadBitmap(String url, ImageView view) {
    new MAdBitmapWorkerTask(url, view)
        .executeOnExecutor(THREAD_POOL_EXECUTOR);
  }
  
  @Override
  public Bitmap doInBackground(Void... voids) {
    if (bitmapFile == null) return null;
    Bitmap bitmap = getBitmapFromDiskCache();
    // A download is attempted only when the cached decode gave nothing, and the file is decoded
    // again only if download returns true.
    if (bitmap == null) {
      try {
        System.gc();
        if (AdFileCache.download(bitmapFile, url))
          bitmap = getBitmapFromDiskCache();
      } catch (Throwable ignored) {}
    }
    return bitmap;
  }
  
  /**
   * Shows the bitmap in the ImageView, or hides the view when loading failed.
   *
   * @param bitmap bitmap
   */
  @Override
  public void onPostExecute(Bitmap bitmap) {
    // If the view was collected while the task ran, the result is dropped.
    if (weakReference != null) {
      ImageView view = weakReference.get();
      if (view != null) {
        try {
          if (bitmap != null) {
            view.setImageBitmap(bitmap);
            view.setVisibility(View.VISIBLE);
          } else
            view.setVisibility(View.GONE);
        } catch (Throwable ignore) {}
      }
    }
  }
  
}
