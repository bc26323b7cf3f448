package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;

/** An AdMob banner (0) or adaptive banner (1): once loaded it fills the container, unless only handed over. */
public class BannerAdListener extends AdListener {
    private final AdAttributes attributes;
    private final ViewGroup adContainer;
    private final AdView adView;
    private final NAdListener listener;
    private final String name;

    public BannerAdListener(AdAttributes attributes, ViewGroup adContainer, AdView adView, NAdListener listener, int type) {
        this.attributes = attributes;
        this.adContainer = adContainer;
        this.adView = adView;
        this.listener = listener;
        this.name = type == 0 ? "ADM (Banner): " : "ADM (AdaptiveBanner): ";
    }

    @Override
    public void onAdLoaded() {
        if (!SkipAdViewAttributes.skipAdView(attributes)) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
        }
        NAListenerHelper.setNAdLoadedListener(AdEnum.ADM, adContainer, adView, listener);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, name + AdMobUtil.adErrorMessage(error), listener);
    }

    @Override
    public void onAdClicked() {
        NAListenerHelper.setNAdClickedListener(AdEnum.ADM, adContainer, listener);
    }
}
