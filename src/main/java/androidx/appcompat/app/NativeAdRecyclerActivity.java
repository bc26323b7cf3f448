package androidx.appcompat.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.BaseAdDisplay;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.format.native_banner.adm.AdMobNativeUnifiedUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps native ads loaded ahead for the rows of lists and dialogs: loadNativeAdsManager fills the
 * stock, populateNativeAdsManager draws the next one into a container.
 */
public class NativeAdRecyclerActivity extends AdActivity {
    private final List<Object> nativeAds = new ArrayList<>();
    private int nextAd;

    public interface AdRecyclerListener {
        /** numAds ads are now in stock. */
        void onNativeAdsLoaded(int numAds);

        void onNativeAdsFailed(String error);
    }

    public int getNativeAdSize() {
        return nativeAds.size();
    }

    public void loadNativeAdsManager(int count, @Nullable AdEnum type, @Nullable AdRecyclerListener listener) {
        loadNativeAdsManager(getAdDisplay(), count, type, listener);
    }

    /** Loads count native ads (of the given network only, when type is set) into the stock. */
    public void loadNativeAdsManager(BaseAdDisplay adDisplay, int count, @Nullable AdEnum type, @Nullable AdRecyclerListener listener) {
        List<AdEnum> ignored = new ArrayList<>();
        if (type != null) {
            for (AdEnum adEnum : AdEnum.values()) {
                if (adEnum != type) {
                    ignored.add(adEnum);
                }
            }
        }
        for (int i = 0; i < count; i++) {
            NAdListener stockListener = new NAdListener() {
                @Override
                public void onNAdLoaded(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, @Nullable Object adObj, boolean isFromCache) {
                    if (putAdItem(adObj) && listener != null) {
                        listener.onNativeAdsLoaded(getNativeAdSize());
                    }
                }

                @Override
                public void onNAdError(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, String error, boolean isFromCache) {
                    if (listener != null) {
                        listener.onNativeAdsFailed(error);
                    }
                }
            };
            AdDisplayRequest request = new AdDisplayRequest.Builder().setAttributes(new SkipAdViewAttributes())
                    .setIgnoreAds(ignored).withAdListener(stockListener).build();
            adDisplay.doInDisplayNativeAd(new FrameLayout(this), request);
        }
    }

    /** Draws the next ad of the stock into the container; false when there is none. */
    public boolean populateNativeAdsManager(ViewGroup container, AdNativeSize adSize, NativeAdAttributes adAttributes) {
        if (container == null || nativeAds.isEmpty()) {
            return false;
        }
        Object ad = nativeAds.get(nextAd++ % nativeAds.size());
        boolean large = adSize == AdNativeSize.NATIVE_LARGE;
        View adView;
        if (ad instanceof NativeAd) {
            int layoutId = AdMobNativeUnifiedUtil.getLayoutId(adAttributes, large
                    ? androidx.appcompat.ads.R.layout.ap_exit_ad_unified_large : androidx.appcompat.ads.R.layout.ap_ad_unified_native_banner_medium);
            com.google.android.gms.ads.nativead.NativeAdView unifiedView = (com.google.android.gms.ads.nativead.NativeAdView)
                    LayoutInflater.from(this).inflate(layoutId, container, false);
            if (large) {
                AdMobNativeUnifiedUtil.populateLargeUnifiedNativeAdView((NativeAd) ad, unifiedView, adAttributes);
            } else {
                AdMobNativeUnifiedUtil.populateMediumUnifiedNativeAdView((NativeAd) ad, unifiedView, false, adAttributes);
            }
            adView = unifiedView;
        } else if (ad instanceof NativeMAdDetails) {
            int layoutId = MAdUtil.getLayoutId(adAttributes, large ? R.layout.mad_layout_native : R.layout.mad_layout_native_banner);
            NativeAdView madView = (NativeAdView) LayoutInflater.from(this).inflate(layoutId, container, false);
            if (large) {
                MAdUtil.populateNative(madView, (NativeMAdDetails) ad, adAttributes, null);
            } else {
                MAdUtil.populateNativeBanner(madView, (NativeMAdDetails) ad, adAttributes, null);
            }
            adView = madView;
        } else {
            return false;
        }
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        return true;
    }

    /** Adds a loaded native ad (AdMob's NativeAd or a house ad's details) to the stock. */
    public boolean putAdItem(Object data) {
        if (data instanceof NativeAd || data instanceof NativeMAdDetails) {
            nativeAds.add(data);
            return true;
        }
        return false;
    }
}
