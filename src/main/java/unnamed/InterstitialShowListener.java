package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.listener.IAdListener;

/** Hears a shown Pangle (0) or Unity (1) interstitial for the manager; the ad is dropped once closed. */
public class InterstitialShowListener extends IAdListener {
    private final SimpleInterstitialManager manager;
    private final int kind;

    public InterstitialShowListener(SimpleInterstitialManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onIAdDisplayed(@NonNull AdEnum adKey) {
        manager.mSimpleAdListener.onDisplayed(adKey);
    }

    @Override
    public void onIAdClicked(@NonNull AdEnum adKey) {
        manager.mSimpleAdListener.onClicked(adKey);
    }

    @Override
    public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
        manager.mSimpleAdListener.onDisplayError(adKey, error);
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adKey) {
        if (kind == 0) {
            manager.mPdleInterstitialAd = null;
        } else {
            manager.mUnityInterstitialAd = null;
        }
        manager.mSimpleAdListener.onClosed(adKey);
    }
}
