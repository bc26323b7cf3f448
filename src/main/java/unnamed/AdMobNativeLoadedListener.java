package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.native_banner.adm.AdMobNativeUnifiedUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;

/** A loaded AdMob native ad: drawn large or medium into the container, unless only handed over. */
public class AdMobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final Context context;
    private final ViewGroup adContainer;
    private final AdNativeSize nativeSize;
    private final AdAttributes attributes;
    private final NAdListener listener;

    public AdMobNativeLoadedListener(Context context, ViewGroup adContainer, AdNativeSize nativeSize, AdAttributes attributes, NAdListener listener) {
        this.context = context;
        this.adContainer = adContainer;
        this.nativeSize = nativeSize;
        this.attributes = attributes;
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        if (SkipAdViewAttributes.skipAdView(attributes)) {
            NAListenerHelper.setNAdLoadedListener(AdEnum.ADM, adContainer, nativeAd, listener);
            return;
        }
        boolean large = nativeSize == AdNativeSize.NATIVE_LARGE;
        int layoutId = AdMobNativeUnifiedUtil.getLayoutId(attributes,
                large ? R.layout.ap_exit_ad_unified_large : R.layout.ap_ad_unified_native_banner_medium);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, adContainer, false);
        if (large) {
            AdMobNativeUnifiedUtil.populateLargeUnifiedNativeAdView(nativeAd, adView, attributes);
        } else {
            AdMobNativeUnifiedUtil.populateMediumUnifiedNativeAdView(nativeAd, adView, false, attributes);
        }
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        NAListenerHelper.setNAdLoadedListener(AdEnum.ADM, adContainer, adView, listener);
    }
}
