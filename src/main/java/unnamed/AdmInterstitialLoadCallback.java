package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;

public class AdmInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final SimpleInterstitialManager manager;

    public AdmInterstitialLoadCallback(SimpleInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        manager.mInterstitialAd = ad;
        ad.setFullScreenContentCallback(manager.admFullScreenContentCallback);
        manager.resetPoint(AdEnum.ADM);
        manager.mSimpleAdListener.onLoaded(AdEnum.ADM);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        manager.mInterstitialAd = null;
        manager.putPoint(AdEnum.ADM);
        manager.mSimpleAdListener.onLoadFailed(AdEnum.ADM, AdMobUtil.adErrorMessage(error));
    }
}
