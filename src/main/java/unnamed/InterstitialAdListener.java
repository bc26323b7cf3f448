package unnamed;

import androidx.appcompat.mad.model.NativeMAdDetails;

/** What a house interstitial does, inside the house-ad package. */
public interface InterstitialAdListener {
    void onMAdLoaded(NativeMAdDetails details);

    void onMAdError(String error);

    void onMAdDisplayed();

    void onMAdClicked();

    void onMAdDisplayError(String error);

    void onMAdClosed();
}
