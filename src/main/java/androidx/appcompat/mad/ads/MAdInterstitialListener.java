package androidx.appcompat.mad.ads;

/** Hears a house interstitial. */
public interface MAdInterstitialListener {
    void onMAdLoaded();

    void onMAdError(String error);

    void onMAdDisplayed();

    void onMAdClicked();

    void onMAdDisplayError(String error);

    void onMAdClosed();
}
