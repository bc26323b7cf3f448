package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.listener.IAdListener;

/**
 * What a shown AdMob full-screen ad does, for the app-open manager (0), the interstitial manager
 * (1) or the rewarded manager (2). Interstitial and rewarded impressions and clicks are counted
 * for the daily caps.
 */
public class RewardedFullScreenCallback extends FullScreenContentCallback {
    private final Object manager;
    private final int kind;

    public RewardedFullScreenCallback(Object manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (kind == 0) {
            IAdListener callback = ((AppOpenAdManager) manager).mCallback;
            if (callback != null) {
                callback.onIAdDisplayed(AdEnum.ADM);
            }
        } else if (kind == 1) {
            SimpleInterstitialManager m = (SimpleInterstitialManager) manager;
            Context context = m.getContext();
            String placementId = m.getPlacementId(AdEnum.ADM);
            m.mAdTracking.logImpressions(context, placementId, m.mAdTracking.incrementAndGetAdImpression(context, placementId));
            m.mSimpleAdListener.onDisplayed(AdEnum.ADM);
        } else {
            ((SimpleRewardedAdManager) manager).setCallbackAAdDisplayed(AdEnum.ADM);
        }
    }

    @Override
    public void onAdClicked() {
        if (kind == 1) {
            SimpleInterstitialManager m = (SimpleInterstitialManager) manager;
            Context context = m.getContext();
            String placementId = m.getPlacementId(AdEnum.ADM);
            m.mAdTracking.logClicks(context, placementId, m.mAdTracking.incrementAndGetAdClick(context, placementId));
            m.mSimpleAdListener.onClicked(AdEnum.ADM);
        } else if (kind == 2) {
            ((SimpleRewardedAdManager) manager).setCallbackAAdClicked(AdEnum.ADM);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        String message = AdMobUtil.adErrorMessage(error);
        if (kind == 0) {
            AppOpenAdManager m = (AppOpenAdManager) manager;
            IAdListener callback = m.mCallback;
            dismissAppOpen(m);
            if (callback != null) {
                callback.onIAdDisplayError(AdEnum.ADM, message);
                callback.onIAdClosed(AdEnum.ADM);
            }
        } else if (kind == 1) {
            SimpleInterstitialManager m = (SimpleInterstitialManager) manager;
            m.mInterstitialAd = null;
            m.mSimpleAdListener.onDisplayError(AdEnum.ADM, message);
            m.mSimpleAdListener.onClosed(AdEnum.ADM);
        } else {
            SimpleRewardedAdManager m = (SimpleRewardedAdManager) manager;
            m.mAdmRewardedVideoAd = null;
            m.setCallbackAAdDisplayedError(AdEnum.ADM, message);
            m.setCallbackAAdClosed(AdEnum.ADM);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (kind == 0) {
            AppOpenAdManager m = (AppOpenAdManager) manager;
            IAdListener callback = m.mCallback;
            dismissAppOpen(m);
            if (callback != null) {
                callback.onIAdClosed(AdEnum.ADM);
            }
        } else if (kind == 1) {
            SimpleInterstitialManager m = (SimpleInterstitialManager) manager;
            m.mInterstitialAd = null;
            m.mSimpleAdListener.onClosed(AdEnum.ADM);
        } else {
            SimpleRewardedAdManager m = (SimpleRewardedAdManager) manager;
            m.mAdmRewardedVideoAd = null;
            m.setCallbackAAdClosed(AdEnum.ADM);
            if (m.mIsAdLoadNext) {
                m.loadRewardedVideo(m.context(), m.mLoadAdListener);
            }
        }
    }

    private static void dismissAppOpen(AppOpenAdManager m) {
        m.mAppOpenAd = null;
        m.isShowingAd = false;
        m.mCallback = null;
    }
}
