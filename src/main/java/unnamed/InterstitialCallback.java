package unnamed;

import androidx.appcompat.mad.ads.MAdInterstitial;
import androidx.appcompat.mad.model.NativeMAdDetails;

/** Keeps the loaded ad in the interstitial and tells its listener. */
public class InterstitialCallback implements InterstitialAdListener {
    private final MAdInterstitial interstitial;

    public InterstitialCallback(MAdInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onMAdLoaded(NativeMAdDetails details) {
        interstitial.nativeAd = details;
        interstitial.isLoading = false;
        if (interstitial.adListener != null) {
            interstitial.adListener.onMAdLoaded();
        }
    }

    @Override
    public void onMAdError(String error) {
        interstitial.isLoading = false;
        if (interstitial.adListener != null) {
            interstitial.adListener.onMAdError(error);
        }
    }

    @Override
    public void onMAdDisplayed() {
        if (interstitial.adListener != null) {
            interstitial.adListener.onMAdDisplayed();
        }
    }

    @Override
    public void onMAdClicked() {
        if (interstitial.adListener != null) {
            interstitial.adListener.onMAdClicked();
        }
    }

    @Override
    public void onMAdDisplayError(String error) {
        if (interstitial.adListener != null) {
            interstitial.adListener.onMAdDisplayError(error);
        }
    }

    /** A shown ad is used up. */
    @Override
    public void onMAdClosed() {
        interstitial.nativeAd = null;
        if (interstitial.adListener != null) {
            interstitial.adListener.onMAdClosed();
        }
    }
}
