/*
 * Holds one interstitial ad from request to display. load starts an InterstitialLoadTask on the
 * thread pool, which reports through simpleListener, an InterstitialCallback built around this
 * instance, while isLoading marks the request as in flight. isLoaded treats the ad as ready only
 * when nativeAd is set and both its icon and cover files exist in the disk cache. show points the
 * static INTERNAL_LISTENER at this instance's callback and starts MAdActivity with the ad data. A
 * failure to start the activity, or an ad that is not ready, yields a display error followed by a
 * closed event.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.mad.model.NativeMAdDetails;

import unnamed.AdFileCache;
import unnamed.InterstitialCallback;
import unnamed.InterstitialAdListener;
import unnamed.InternalInterstitialListener;
import unnamed.InterstitialLoadTask;

public class MAdInterstitial {
  
  public NativeMAdDetails nativeAd;
  
  public boolean isLoading;
  
  public MAdInterstitialListener adListener;
  
  /**
   * Clears isLoading and reports onMAdLoaded to the app listener; any exception thrown by the
   * listener is swallowed.
   */
  @Deprecated
  private Runnable followRunnable = () -> {
    isLoading = false;
    try {
      if (adListener != null) adListener.onMAdLoaded();
    } catch (Throwable ignored) {}
  };
  
  /**
   * 广告加载的监听器对应的触发回调
   */
  final InterstitialAdListener simpleListener = new InterstitialCallback(this);
  
  /**
   * Static and shared by every instance; show overwrites its delegate, so it holds the callback of
   * whichever instance showed last.
   */
  static final InternalInterstitialListener INTERNAL_LISTENER = new InternalInterstitialListener();
  
  private final Context ctx;
  
  /**
   * Bound to the main looper, so work posted here runs on the UI thread.
   */
  final Handler handler;
  
  /**
   * @param ctx context
   */
  public MAdInterstitial(Context ctx) {
    if (ctx == null)
      throw new NullPointerException("ctx must not be null");
    this.ctx = ctx;
    handler = new Handler(Looper.getMainLooper());
  }
  
  /**
   * 判断广告加载状态，若可用则返回true
   * @return boolean
   */
  public boolean isLoaded() {
    // Both the icon and the cover must be cached; any throwable during the lookups counts as not
    // loaded.
    try {
      NativeMAdDetails details = nativeAd;
      return details != null &&
          AdFileCache.getCacheFile(ctx, details.getIcon()).exists() &&
          AdFileCache.getCacheFile(ctx, nativeAd.getCover()).exists();
    } catch (Throwable e) {
      return false;
    }
  }
  
  /**
   * @return isLoading
   */
  public boolean isLoading() {
    return isLoading;
  }
  
  /**
   * 请求广告数据, 内部使用AsyncTask处理
   */
  public void load() {
    // If starting the task throws, the flag is reset and the error is reported through
    // simpleListener.
    try {
      isLoading = true;
      new InterstitialLoadTask(ctx, simpleListener)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } catch (Throwable e) {
      isLoading = false;
      simpleListener.onMAdError(e.getMessage());
    }
  }
  
  /**
   * @param listener The MAdInterstitialListener to use.
   */
  public void setAdListener(MAdInterstitialListener listener) {
    adListener = listener;
  }
  
  /**
   * 显示广告,
   * <pre>
   * 先将本级listener传给内部监听器, 再启动MAdActivity
   * 若未加载则报告显示错误并关闭
   * </pre>
   */
  public void show() {
    if (isLoaded()) {
      try {
        // Set before startActivity so the delegate is already in place when the activity runs.
        INTERNAL_LISTENER.delegate = simpleListener;
        Intent intent = new Intent(ctx, MAdActivity.class);
        intent.putExtra("data", nativeAd);
        intent.putExtra("delay", 3);
        // NEW_TASK is required when ctx is not an Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
      } catch (Throwable e) {
        // Reported through INTERNAL_LISTENER, whose delegate was just set to this instance's
        // simpleListener.
        INTERNAL_LISTENER.onMAdDisplayError(e.getMessage());
        INTERNAL_LISTENER.onMAdClosed();
      }
    } else {
      // A failed show always ends with a closed event after the display error, told to this
      // instance's listener.
      simpleListener.onMAdDisplayError("The Ad is not loaded");
      simpleListener.onMAdClosed();
    }
  }
  
  
}
