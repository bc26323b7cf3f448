package androidx.appcompat.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.ads.display.BaseAdDisplay;
import androidx.appcompat.ads.display.SimpleAdDisplay;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.rewarded.BaseRewardedVideoManager;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.event_tracking.FirebaseTrackingUtil;
import androidx.appcompat.fragment.AdDialogFragment;
import androidx.appcompat.fragment.SplashAdDialogFragment;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.ToastUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An activity with ads: one ad display shared with its fragments, the rewarded video manager, the
 * loading dialogs, and the activity side of the fragments' ad and tracking calls.
 */
public class AdActivity extends AppOpenAdActivity {
    private final Map<String, ViewGroup> viewMap = new ConcurrentHashMap<>();
    private BaseAdDisplay adDisplay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDisplay = new SimpleAdDisplay(this);
        adDisplay.loadInterstitial(this, isPreloadInterstitial(), null);
    }

    public BaseAdDisplay getAdDisplay() {
        return adDisplay;
    }

    public BaseRewardedVideoManager getRewardedVideoManager() {
        return SimpleRewardedAdManager.getInstances(this);
    }

    /** Whether interstitials are loaded ahead, as soon as the activity starts. */
    public boolean isPreloadInterstitial() {
        return true;
    }

    public void showAdLoading(@NonNull AdDialogFragment.AdLoadingListener listener) {
        showAdLoading(AdDialogFragment.getInstance(), listener, AdUnitID.AD_TIMEOUT);
    }

    /** layoutId: this build has one loading page, ap_ad_loading_page. */
    public void showAdLoading(@NonNull AdDialogFragment.AdLoadingListener listener, int layoutId) {
        showAdLoading(listener);
    }

    public void showSplashAdLoading(@NonNull AdDialogFragment.AdLoadingListener listener, int layoutId) {
        showAdLoading(SplashAdDialogFragment.getInstance(), listener, 4000L);
    }

    private void showAdLoading(AdDialogFragment dialog, AdDialogFragment.AdLoadingListener listener, long timeout) {
        try {
            dialog.setAdLoadingListener(listener);
            dialog.setAutoDismiss(timeout);
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        } catch (Throwable e) {
            listener.dismiss(null);
        }
    }

    public boolean isPremiumEnable() {
        return AdPrefUtil.isPremiumEnable(this);
    }

    public boolean isRemoveShimmer() {
        return !AdUnitID.AD_RELEASE || isPremiumEnable() || !NetworkUtil.isNetworkConnected(this);
    }

    public boolean getAbTesting(String name, boolean defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }

    public String getAbTesting(String name, String defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }

    public void logEvent(String event) {
        if (AdUnitID.AD_RELEASE && (AdUnitID.ANALYTICS_TIME <= 0L || System.currentTimeMillis() >= AdUnitID.ANALYTICS_TIME)) {
            FirebaseTrackingUtil.logEvent(this, event);
        }
    }

    public boolean resetAnalyticsData(boolean notifyToast) {
        if (System.currentTimeMillis() < AdUnitID.ANALYTICS_TIME) {
            FirebaseTrackingUtil.resetAnalyticsData(this);
            if (notifyToast) {
                ToastUtil.show(this, "Exited");
            }
            return true;
        }
        return false;
    }

    public void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public void displayCustomNativeAdToView(ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        AdDisplayRequest adRequest = new AdDisplayRequest.Builder().setAttributes(adAttributes).withAdListener(adListener).build();
        if (AdUtil.invalidAdRequest(this)) {
            NAListenerHelper.setNAdErrorListener(AdEnum.NONE, adContainer, "AdActivity => Invalid ad request.", adListener);
            return;
        }
        if (adContainer != null) {
            viewMap.put(String.valueOf(adContainer.hashCode()), adContainer);
        }
        adDisplay.doInDisplayNativeAd(adContainer, adRequest);
    }

    /** Shows a house ad from the cache while the networks load, when the settings allow it. */
    public void loadInHouseAdFromCache(NetDisplayRequest.HouseAd inHouse, ViewGroup adContainer, AdDisplayRequest adRequest) {
        if (!AdUnitID.FIRST_AD_CACHE || inHouse == null || GAdChecker.INSTANCE.skipAdWhitelist() || isPremiumEnable()) {
            return;
        }
        AdAttributes attributes = adRequest != null ? adRequest.getAttributes() : null;
        NAdListener listener = adRequest != null ? adRequest.getHouseAdListener() : null;
        if (inHouse == NetDisplayRequest.HouseAd.NATIVE_LARGE) {
            MAdUtil.addMAdNative(this, adContainer, true, attributes, listener);
        } else if (inHouse == NetDisplayRequest.HouseAd.BANNER) {
            MAdUtil.addMAdBanner(this, adContainer, true, attributes, listener);
        } else {
            MAdUtil.addMAdNativeBanner(this, adContainer, true, attributes, listener);
        }
    }

    @Override
    protected void onPause() {
        adDisplay.onPause(false, viewMap);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adDisplay.onResume(false, viewMap);
    }

    @Override
    public void onDestroy() {
        adDisplay.onDestroy(false, viewMap);
        super.onDestroy();
    }
}
