package androidx.appcompat.ads.listener;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.event_tracking.AdjustTracking;

/** Sends what a shown AdMob ad earned to Adjust. */
public final class OnAdRevenueListener {
    private static final String NETWORK = "admob_sdk";

    public static void registerAdRevenue(AppOpenAd ad) {
        ad.setOnPaidEventListener(OnAdRevenueListener::sendRevenue);
    }

    public static void registerAdRevenue(InterstitialAd ad) {
        ad.setOnPaidEventListener(OnAdRevenueListener::sendRevenue);
    }

    public static void registerAdRevenue(RewardedAd ad) {
        ad.setOnPaidEventListener(OnAdRevenueListener::sendRevenue);
    }

    public static void registerAdRevenue(NativeAd ad) {
        ad.setOnPaidEventListener(OnAdRevenueListener::sendRevenue);
    }

    private static void sendRevenue(AdValue value) {
        AdjustTracking.sendAdRevToAdjust(value.getValueMicros() / 1_000_000d, value.getCurrencyCode(), NETWORK);
    }

    private OnAdRevenueListener() {
    }
}
