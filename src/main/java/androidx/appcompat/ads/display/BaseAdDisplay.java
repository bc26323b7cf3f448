package androidx.appcompat.ads.display;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import java.util.List;
import java.util.Map;

/** What a screen asks of the ads: interstitials, ads put into containers, and the containers' lifecycle. */
public interface BaseAdDisplay {
    boolean allowShowAdBackPress(int extraTime);

    /** Every few calls, one may show an interstitial. */
    boolean allowShowInterAd();

    /** Every showAdNum-th call for this kind of place may show an interstitial. */
    boolean allowShowInterAd(int adType, int showAdNum);

    void showInterstitialAd(Activity activity, @Nullable IAdListener adListener, boolean isForce, @Nullable List<AdEnum> adPriority);

    void showAdBackPress(Activity activity, @Nullable IAdListener adListener, int extraTime, @Nullable List<AdEnum> adPriority);

    void loadInterstitial(Context context, boolean preload, @Nullable ILoadAdListener adListener);

    boolean isAdLoaded();

    boolean isInHouseLoaded();

    void doInDisplayBannerAd(ViewGroup adContainer, AdDisplayRequest adRequest);

    void doInDisplayRectangleBannerAd(ViewGroup adContainer, AdDisplayRequest adRequest);

    void doInDisplayNativeAd(ViewGroup adContainer, AdDisplayRequest adRequest);

    void doInDisplayNativeBannerAd(ViewGroup adContainer, AdDisplayRequest adRequest);

    void doInDisplayAdNetRequest(ViewGroup adContainer, NetDisplayRequest adRequest);

    void onPause(boolean isFragment, Map<String, ViewGroup> containers);

    void onResume(boolean isFragment, Map<String, ViewGroup> containers);

    void onDestroy(boolean isFragment, Map<String, ViewGroup> containers);

    void onAdSaveInstanceState(boolean isFragment, Bundle outState);
}
