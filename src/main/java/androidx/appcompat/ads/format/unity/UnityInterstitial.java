package androidx.appcompat.ads.format.unity;

import android.app.Activity;

import androidx.annotation.Nullable;

import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

/** Unity interstitials. This build has no Unity bridge, so the network is never initialised. */
public abstract class UnityInterstitial {
    public static boolean isInitSuccess() {
        return false;
    }

    @Nullable
    public static UnityInterstitial newInstance() {
        return null;
    }

    public abstract boolean isLoaded();

    public abstract void loadAd(ILoadAdListener listener);

    public abstract void show(Activity activity, IAdListener listener);

    public abstract void adDestroy();
}
