package androidx.appcompat.ads.display;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.format.DisplayAdFormat;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.interstitial.BaseInterstitialManager;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.unity.UnityBanner;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import java.util.List;
import java.util.Map;

/**
 * Interstitials go through the process-wide SimpleInterstitialManager; each container gets its own
 * walk over the networks (DisplayAdFormat).
 */
public class SimpleAdDisplay implements BaseAdDisplay {
    private static final int DEFAULT_SHOW_AD_NUM = 3;
    private final FragmentActivity activity;
    private final BaseInterstitialManager interstitialManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int[] showAdCounters = new int[8];

    public SimpleAdDisplay(FragmentActivity activity) {
        this.activity = activity;
        this.interstitialManager = SimpleInterstitialManager.getInstances(activity);
    }

    @Override
    public boolean allowShowAdBackPress(int extraTime) {
        return interstitialManager.allowShowAdBackPress(extraTime);
    }

    @Override
    public boolean allowShowInterAd() {
        return allowShowInterAd(0, DEFAULT_SHOW_AD_NUM);
    }

    @Override
    public synchronized boolean allowShowInterAd(int adType, int showAdNum) {
        int slot = Math.floorMod(adType, showAdCounters.length);
        showAdCounters[slot]++;
        return showAdNum <= 1 || showAdCounters[slot] % showAdNum == 0;
    }

    @Override
    public void showInterstitialAd(Activity activity, @Nullable IAdListener adListener, boolean isForce, @Nullable List<AdEnum> adPriority) {
        interstitialManager.showInterstitialAd(activity, adListener, isForce, adPriority);
    }

    @Override
    public void showAdBackPress(Activity activity, @Nullable IAdListener adListener, int extraTime, @Nullable List<AdEnum> adPriority) {
        interstitialManager.showAdBackPress(activity, adListener, extraTime, adPriority);
    }

    /** Loads now when asked to, or when a listener waits for the result. */
    @Override
    public void loadInterstitial(Context context, boolean preload, @Nullable ILoadAdListener adListener) {
        interstitialManager.setAdPreLoad(preload);
        if (preload || adListener != null) {
            interstitialManager.loadAdPriority(context);
            interstitialManager.loadInterstitial(context, adListener);
        }
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialManager.isAdLoaded();
    }

    @Override
    public boolean isInHouseLoaded() {
        return interstitialManager.isInHouseLoaded();
    }

    @Override
    public void doInDisplayBannerAd(ViewGroup adContainer, AdDisplayRequest adRequest) {
        display(DisplayAdFormat.Kind.BANNER, adContainer, adRequest);
    }

    @Override
    public void doInDisplayRectangleBannerAd(ViewGroup adContainer, AdDisplayRequest adRequest) {
        display(DisplayAdFormat.Kind.RECTANGLE_BANNER, adContainer, adRequest);
    }

    @Override
    public void doInDisplayNativeAd(ViewGroup adContainer, AdDisplayRequest adRequest) {
        display(DisplayAdFormat.Kind.NATIVE, adContainer, adRequest);
    }

    @Override
    public void doInDisplayNativeBannerAd(ViewGroup adContainer, AdDisplayRequest adRequest) {
        display(DisplayAdFormat.Kind.NATIVE_BANNER, adContainer, adRequest);
    }

    @Override
    public void doInDisplayAdNetRequest(ViewGroup adContainer, NetDisplayRequest adRequest) {
        display(DisplayAdFormat.Kind.NET_REQUEST, adContainer, adRequest);
    }

    private void display(DisplayAdFormat.Kind kind, ViewGroup adContainer, AdDisplayRequest adRequest) {
        if (adContainer != null) {
            new DisplayAdFormat(activity, handler, adContainer, kind).loadAndShowAd(adRequest);
        }
    }

    @Override
    public void onPause(boolean isFragment, Map<String, ViewGroup> containers) {
        for (ViewGroup container : containers.values()) {
            AdMobUtil.adPause(container);
            MAdUtil.adPause(container);
        }
        interstitialManager.adPause();
    }

    @Override
    public void onResume(boolean isFragment, Map<String, ViewGroup> containers) {
        for (ViewGroup container : containers.values()) {
            AdMobUtil.adResume(container);
        }
        interstitialManager.adResume();
    }

    @Override
    public void onDestroy(boolean isFragment, Map<String, ViewGroup> containers) {
        for (ViewGroup container : containers.values()) {
            AdMobUtil.adDestroy(container);
            MAdUtil.adDestroy(container);
            if (UnityBanner.AdBridge != null) {
                UnityBanner.AdBridge.adDestroy(container);
            }
        }
        containers.clear();
    }

    @Override
    public void onAdSaveInstanceState(boolean isFragment, Bundle outState) {
        if (outState != null) {
            interstitialManager.onSaveInstanceState(outState);
        }
    }
}
