package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.mad.ads.MAdInterstitialListener;

/** Hears the house interstitial for the manager. */
public class InHouseInterstitialListener implements MAdInterstitialListener {
    private final SimpleInterstitialManager manager;

    public InHouseInterstitialListener(SimpleInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMAdLoaded() {
        manager.resetPoint(AdEnum.MAD);
        manager.mSimpleAdListener.onLoaded(AdEnum.MAD);
    }

    @Override
    public void onMAdError(String error) {
        manager.putPoint(AdEnum.MAD);
        manager.mSimpleAdListener.onLoadFailed(AdEnum.MAD, "MAD: " + error);
    }

    @Override
    public void onMAdDisplayed() {
        manager.mSimpleAdListener.onDisplayed(AdEnum.MAD);
    }

    @Override
    public void onMAdClicked() {
        manager.mSimpleAdListener.onClicked(AdEnum.MAD);
    }

    @Override
    public void onMAdDisplayError(String error) {
        manager.mSimpleAdListener.onDisplayError(AdEnum.MAD, error);
    }

    @Override
    public void onMAdClosed() {
        manager.mSimpleAdListener.onClosed(AdEnum.MAD);
    }
}
