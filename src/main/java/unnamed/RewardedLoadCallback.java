package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

public class RewardedLoadCallback extends RewardedAdLoadCallback {
    private final SimpleRewardedAdManager manager;

    public RewardedLoadCallback(SimpleRewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        manager.mAdmRewardedVideoAd = ad;
        ad.setFullScreenContentCallback(manager.admFullScreenContentCallback);
        manager.resetPoint(AdEnum.ADM);
        manager.tempAdListener.onAdLoaded(AdEnum.ADM);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        manager.updatePoint(AdEnum.ADM);
        manager.tempAdListener.onAdFailedToLoad(AdEnum.ADM, AdMobUtil.adErrorMessage(error));
    }
}
