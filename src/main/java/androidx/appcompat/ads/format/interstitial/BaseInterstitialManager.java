package androidx.appcompat.ads.format.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import java.util.List;

public interface BaseInterstitialManager {
    void adPause();

    void adResume();

    boolean allowShowAdBackPress(int waitSecond);

    void exitInterstitialAd();

    @Nullable
    Context getContext();

    boolean isAdLoaded();

    boolean isInHouseLoaded();

    boolean isPreLoadAd();

    void loadAdPriority(@Nullable Context context);

    void loadAdPriority(@Nullable Context context, @Nullable List<AdEnum> highPriority);

    void loadInterstitial(@Nullable Context context, @Nullable ILoadAdListener listener);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void setAdPreLoad(boolean preLoadAd);

    void showAdBackPress(@NonNull Activity activity, @Nullable IAdListener iAdListener, int waitSecond, @Nullable List<AdEnum> highPriority);

    void showInterstitialAd(@NonNull Activity activity, @Nullable IAdListener iAdListener, boolean adAllow, @Nullable List<AdEnum> highPriority);

    void showSplashInterstitialAd(@NonNull Activity activity, @Nullable IAdListener iAdListener, List<AdEnum> highPriority);
}
