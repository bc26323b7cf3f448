package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.listener.ILoadAdListener;

public class InternalAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final AppOpenAdManager manager;

    public InternalAppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        manager.mAppOpenAd = ad;
        manager.loadTime = System.currentTimeMillis();
        manager.mAtomicAdLoading.set(false);
        manager.resetAdPoint();
        ad.setFullScreenContentCallback(manager.internalShowCallback);
        ILoadAdListener listener = manager.loadAdListener;
        if (listener != null) {
            listener.onAdLoaded(AdEnum.ADM);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        manager.mAtomicAdLoading.set(false);
        manager.putAdPoint();
        ILoadAdListener listener = manager.loadAdListener;
        if (listener != null) {
            listener.onAdFailedToLoad(AdEnum.ADM, "AppOpenAd: " + AdMobUtil.adErrorMessage(error));
        }
    }
}
