package androidx.appcompat.ads.format.pdle;

import android.app.Activity;

import androidx.annotation.Nullable;

import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

/** Pangle interstitials. This build has no Pangle bridge, so the network is never initialised. */
public abstract class PdleInterstitialAd {
    public static boolean isInitSuccess() {
        return false;
    }

    @Nullable
    public static PdleInterstitialAd newInstance() {
        return null;
    }

    public abstract boolean isLoaded();

    public abstract void loadAd(ILoadAdListener listener);

    public abstract void show(Activity activity, IAdListener listener);

    public abstract void adDestroy();
}
