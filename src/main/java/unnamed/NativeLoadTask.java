package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.MAdNativeRender;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.api.MAdDataSource;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;

import java.util.List;

/**
 * Loads a house native or banner ad off the main thread: the ad list (from the server, or from the
 * cache only), then the next ad in turn whose images are there; drawn on the main thread when asked.
 */
@SuppressWarnings("deprecation")
public class NativeLoadTask extends AsyncTask<Void, Void, NativeMAdDetails> {
    private static int nextAd;
    private final Context context;
    private final MAdListener listener;
    private final NativeType type;
    private final boolean autoRender;
    private final boolean loadFromCache;
    private final boolean adaptiveBanner;

    public NativeLoadTask(Context context, MAdListener listener, NativeType type, boolean autoRender,
                          boolean loadFromCache, boolean adaptiveBanner) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.type = type;
        this.autoRender = autoRender;
        this.loadFromCache = loadFromCache;
        this.adaptiveBanner = adaptiveBanner;
    }

    @Override
    protected NativeMAdDetails doInBackground(Void... voids) {
        List<NativeMAdDetails> ads = new MAdDataSource(context).getDataSource(MAdDataSource.endpoint(), loadFromCache);
        return pickAd(context, ads, type == NativeType.TYPE_NATIVE, adaptiveBanner && type == NativeType.TYPE_BANNER, loadFromCache);
    }

    /** The next ad in turn whose icon (and cover, small cover) is cached or, unless cacheOnly, can be fetched. */
    static synchronized NativeMAdDetails pickAd(Context context, List<NativeMAdDetails> ads, boolean needCover,
                                                boolean wantSmallCover, boolean cacheOnly) {
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        for (int i = 0; i < ads.size(); i++) {
            NativeMAdDetails ad = ads.get(nextAd++ % ads.size());
            if (ensureImage(context, ad.getIcon(), cacheOnly) && (!needCover || ensureImage(context, ad.getCover(), cacheOnly))) {
                if (wantSmallCover && ad.isAdaptive()) {
                    ensureImage(context, ad.getSmallCover(), cacheOnly);
                }
                return ad;
            }
        }
        return null;
    }

    private static boolean ensureImage(Context context, String url, boolean cacheOnly) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        return AdFileCache.isCached(context, url) || (!cacheOnly && AdFileCache.download(AdFileCache.getCacheFile(context, url), url));
    }

    @Override
    protected void onPostExecute(NativeMAdDetails details) {
        if (listener == null) {
            return;
        }
        if (details == null) {
            listener.onMAdError(loadFromCache ? "No house ad in the cache" : "No house ad to show");
        } else if (autoRender) {
            NativeAdView adView = MAdNativeRender.render(context, details, type, listener);
            if (adView != null) {
                listener.onMAdLoaded(details, adView);
            }
        } else {
            listener.onMAdLoaded(details, null);
        }
    }
}
