package androidx.appcompat.mad.ads;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.utils.ObjectsUtil;

import unnamed.NativeLoadTask;

/**
 * Setters return this for chaining. The settings are only read when load() runs, so later changes
 * affect only later loads.
 */
public class MAdNativeLoader {
  
  private final Context ctx;
  
  private MAdListener adListener = null;
  
  /**
   * NativeType of the ad to load.
   */
  private NativeType type = null;
  
  /**
   * if true auto populate the ad data into the banner.
   */
  private boolean autoRender = true;//default true
  
  /**
   * if true load data from the cache.
   */
  private boolean loadFromCache = false;
  
  /**
   * boolean whether or not the banner is adaptive.
   */
  private boolean isAdaptiveBanner = false;
  
  /**
   * @param context 上下文
   */
  public MAdNativeLoader(Context context) {
    ctx = ObjectsUtil.requireNonNull(context, "Context must not be null");
  }
  
  /**
   * 请求原生广告数据, 内部使用AsyncTask处理
   */
  public void load() {
    // Checked outside the try, so a missing type throws to the caller instead of reaching the
    // listener.
    if (type == null)
      throw new NullPointerException("NativeType must not be null");
    try {
      new NativeLoadTask(ctx, adListener, type, autoRender, loadFromCache, isAdaptiveBanner)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } catch (Throwable e) {
      // Errors raised while starting the task are dropped when no listener is set.
      if (adListener != null)
        adListener.onMAdError(e.getMessage());
    }
  }
  
  /**
   * @param adListener The MAdListener to use.
   */
  public MAdNativeLoader setAdListener(MAdListener adListener) {
    this.adListener = adListener;
    return this;
  }
  
  /**
   * @param isAdaptiveBanner boolean adaptive banner.
   */
  public MAdNativeLoader setAdaptiveBanner(boolean isAdaptiveBanner) {
    this.isAdaptiveBanner = isAdaptiveBanner;
    return this;
  }
  
  /**
   * @param autoRender boolean autoRender.
   */
  public MAdNativeLoader setAutoRender(boolean autoRender) {
    this.autoRender = autoRender;
    return this;
  }
  
  /**
   * @param loadFromCache boolean loadFromCache.
   */
  public MAdNativeLoader setLoadFromCache(boolean loadFromCache) {
    this.loadFromCache = loadFromCache;
    return this;
  }
  
  /**
   * @param type NativeType<br>
   *             <li>{@link NativeType#TYPE_NATIVE}</li>
   *             <li>{@link NativeType#TYPE_NATIVE_BANNER}</li>
   */
  public MAdNativeLoader setType(NativeType type) {
    this.type = type;
    return this;
  }
  
}
