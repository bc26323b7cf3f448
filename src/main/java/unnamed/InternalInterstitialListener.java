package unnamed;

import androidx.appcompat.mad.model.NativeMAdDetails;

/** Passes what the interstitial screen does to the interstitial being shown. */
public class InternalInterstitialListener implements InterstitialAdListener {
    public InterstitialAdListener delegate;

    @Override
    public void onMAdLoaded(NativeMAdDetails details) {
        if (delegate != null) {
            delegate.onMAdLoaded(details);
        }
    }

    @Override
    public void onMAdError(String error) {
        if (delegate != null) {
            delegate.onMAdError(error);
        }
    }

    @Override
    public void onMAdDisplayed() {
        if (delegate != null) {
            delegate.onMAdDisplayed();
        }
    }

    @Override
    public void onMAdClicked() {
        if (delegate != null) {
            delegate.onMAdClicked();
        }
    }

    @Override
    public void onMAdDisplayError(String error) {
        if (delegate != null) {
            delegate.onMAdDisplayError(error);
        }
    }

    @Override
    public void onMAdClosed() {
        if (delegate != null) {
            delegate.onMAdClosed();
        }
    }
}
