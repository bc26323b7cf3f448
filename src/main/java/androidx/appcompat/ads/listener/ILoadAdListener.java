package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;

/** Hears how loading an ad ends. */
public abstract class ILoadAdListener extends IAdListener {
    public void onAdLoaded(@NonNull AdEnum adKey) {
        onAdLoaded(adKey, null);
    }

    public void onAdLoaded(@NonNull AdEnum adKey, String format) {
    }

    public void onAdFailedToLoad(@NonNull AdEnum adKey, String error) {
    }

    /** The loading screen closed; skipAds when no ad was ready. */
    public void onAdClosed(boolean skipAds) {
    }
}
