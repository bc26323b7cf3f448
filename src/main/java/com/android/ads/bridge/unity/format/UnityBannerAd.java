/*
 * Loads Unity Ads banners into a caller's ViewGroup and reports the outcome to an NAdListener
 * through NAListenerHelper. The six public add methods pick a fixed banner size and pass it to one
 * private addBanner. That method checks the container, context, unit ID and SDK state, then
 * creates and loads a BannerView. On load, the view is attached to the container and stored as a
 * tag on it, unless the attributes say to skip showing it. populateBannerView can attach such a
 * view later, and adDestroy reads the same tag to destroy it.
 */
package com.android.ads.bridge.unity.format;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.unity.UnityBanner;
import androidx.appcompat.ads.listener.NAdListener;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * 集成Unity - Banner 横幅广告
 */
public class UnityBannerAd extends UnityBanner {

    /**
     * Returns true only for a Unity BannerView. The catch makes any Throwable raised during the
     * check, such as a class-loading error, yield false instead.
     */
    public static boolean isUnityBannerAd(@NonNull Object adObj) {
        try {
            return adObj instanceof BannerView;
        } catch (Throwable ignored) {}
        return false;
    }

    @Override
    public void adDestroy(@NonNull ViewGroup adContainer) {
        // Returns early when the container is null or has no children, so the tag is not read for
        // an emptied container even if it is still set.
        if (adContainer == null || adContainer.getChildCount() <= 0 ) {
            return;
        }
        try {
            // Only populateBannerView and the load callback set this tag key, so only banners
            // placed by this class are destroyed here. The tag itself is left in place.
            Object adObj = adContainer.getTag(268435458);
            if (adObj instanceof BannerView) {
                ( (BannerView) adObj).destroy();
            }
        } catch (Throwable ignored) {}
    }

    @Override
    public void addBanner(@NonNull Context context, @NonNull ViewGroup adContainer, NAdListener adListener) {
        // Passes null attributes on; they reach SkipAdViewAttributes.skipAdView when the banner
        // loads.
        addBanner(context, adContainer, null, adListener);
    }

    @Override
    public void addLargeBanner(@NonNull Context context, @NonNull ViewGroup adContainer, NAdListener adListener) {
        addLargeBanner(context, adContainer, null, adListener);
    }

    @Override
    public void addRectangleBanner(@NonNull Context context, @NonNull ViewGroup adContainer, NAdListener adListener) {
        addRectangleBanner(context, adContainer, null, adListener);
    }

    @Override
    public boolean populateBannerView(@NonNull Object adObj, @NonNull ViewGroup adContainer) {
        try {
            if (adObj instanceof BannerView) {
                BannerView bannerObj = (BannerView) adObj;
                // Removes previous children so the container holds just this banner, then tags it
                // so adDestroy can find it. Returns false for a non-BannerView, or if attaching
                // throws, for example because the view already has a parent.
                adContainer.removeAllViews();
                adContainer.addView(bannerObj);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.setTag(268435458, bannerObj);
                return true;
            }
        } catch ( Throwable ignored) {}
        return false;
    }

    @Override
    public void addBanner(@NonNull Context context, @NonNull ViewGroup adContainer, AdAttributes adAttrs, NAdListener adListener) {
        // Width by height: 320 by 50 here, 728 by 90 for the large banner and 300 by 250 for the
        // rectangle.
        addBanner(context, adContainer, new UnityBannerSize(320, 50), adAttrs, adListener);
    }

    @Override
    public void addLargeBanner(@NonNull Context context, @NonNull ViewGroup adContainer, AdAttributes adAttrs, NAdListener adListener) {
        addBanner(context, adContainer, new UnityBannerSize(728, 90), adAttrs, adListener);
    }

    @Override
    public void addRectangleBanner(@NonNull Context context, @NonNull ViewGroup adContainer, AdAttributes adAttrs, NAdListener adListener) {
        addBanner(context, adContainer, new UnityBannerSize(300, 250), adAttrs, adListener);
    }

    private void addBanner(@NonNull Context context, @NonNull ViewGroup adContainer, UnityBannerSize bannerSize, AdAttributes adAttrs, NAdListener adListener) {
        try {
            // The unit ID always comes from AdUnitID.UNITY_BANNER_ID, not from the caller. It is
            // set on the listener before any check, so it is present on every failure path below.
            String unitId = AdUnitID.UNITY_BANNER_ID;
            NAListenerHelper.setPlacementIdForListener(adListener, unitId);
            // The checks run in a fixed order, and the first failure reports its message and
            // returns without loading.
            if (adContainer == null || TextUtils.isEmpty(unitId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): Context or AdContainer or UnitID must not be null", adListener);
                return;
            }
            // A null context also fails here, since instanceof is false for null. BannerView's
            // constructor below needs an Activity.
            if (!(context instanceof Activity)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): Context null or not activity", adListener);
                return;
            }
            if (!AdUnitIDHelper.isValidUnitId(unitId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): UnitID has not been configured or Invalid", adListener);
                return;
            }
            if (!UnityAds.isSupported()) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): Device not supports Unity Ads, can't initialize or show Unity Ads", adListener);
                return;
            }
            // A load is refused, not deferred, when the SDK is not yet initialized, so UnityAds
            // must be initialized first.
            if (!UnityAds.isInitialized()) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): Please exec UnityAds.init() before load ad", adListener);
                return;
            }
            // unitId和UnityBannerSize
            BannerView bannerView = new BannerView((Activity) context, unitId ,bannerSize);
            bannerView.setListener(new BannerView.Listener() {
                @Override
                public void onBannerLoaded(final BannerView loadedView) {
                    if (loadedView == null) {
                        NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): BannerView is null", adListener);
                        return;
                    }
                    // When skipAdView is true, the loaded view goes to the listener unattached,
                    // and the caller can attach it with populateBannerView.
                    if (SkipAdViewAttributes.skipAdView(adAttrs)) {
                        NAListenerHelper.setNAdLoadedListener(AdEnum.UNITY, adContainer, loadedView, adListener);
                        return;
                    }
                    try {
                        // Uses the same clear, add, show and tag steps as populateBannerView. Any
                        // failure while attaching becomes an error callback instead of a loaded
                        // one.
                        adContainer.removeAllViews();
                        adContainer.addView(bannerView);
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.setTag(268435458, loadedView);
                        NAListenerHelper.setNAdLoadedListener(AdEnum.UNITY, adContainer, loadedView, adListener);
                    } catch (Throwable th) {
                        NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): " + th.getMessage(), adListener);
                    }
                }
                @Override
                public void onBannerFailedToLoad(final BannerView loadedView, final BannerErrorInfo errorInfo) {
                    // Combines the SDK error code and message into one error string.
                    NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner), code : " + errorInfo.errorCode + ", msg: " + errorInfo.errorMessage, adListener);
                }
                @Override
                public void onBannerClick(final BannerView loadedView) {
                    // Clicks are forwarded without the banner view.
                    NAListenerHelper.setNAdClickedListener(AdEnum.UNITY, adContainer, adListener);
                }
            });
            // load
            bannerView.load();
        } catch(Throwable th) {
            // Any Throwable from the checks, BannerView construction, listener setup or load() is
            // turned into an error callback carrying its message.
            NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY (Banner): " + th.getMessage(), adListener);
        }
    }
}
