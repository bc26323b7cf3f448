package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.BaseInterstitialManager;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

/**
 * Hears every interstitial network for the manager. A failed load tries the next network until
 * each has had its turn, then the caller hears the failure; what a shown ad does goes to the show
 * listener, and once it closes the next ad is loaded.
 */
public class SimpleAdListener {
    public final BaseInterstitialManager manager;
    private final SimpleInterstitialManager m;

    public SimpleAdListener(SimpleInterstitialManager manager) {
        this.manager = manager;
        this.m = manager;
    }

    public void onLoaded(@NonNull AdEnum adEnum) {
        m.mAtomicAdLoading.set(false);
        ILoadAdListener listener = m.mLoadAdListener;
        if (listener != null) {
            listener.onAdLoaded(adEnum);
        }
    }

    public void onLoadFailed(@NonNull AdEnum adEnum, String message) {
        if (++m.adRetry < m.adPriority.adSize(true)) {
            m.getHandler().post(m::cleverLoadInterstitial);
            return;
        }
        m.mAtomicAdLoading.set(false);
        ILoadAdListener listener = m.mLoadAdListener;
        if (listener != null) {
            listener.onAdFailedToLoad(adEnum, message);
        }
    }

    public void onLoadRejected(@NonNull AdEnum adEnum, String message) {
        ILoadAdListener listener = m.mLoadAdListener;
        if (listener != null) {
            listener.onAdFailedToLoad(adEnum, message);
        }
    }

    public void onDisplayed(@NonNull AdEnum adEnum) {
        IAdListener listener = m.mShowAdListener;
        if (listener != null) {
            listener.onIAdDisplayed(adEnum);
        }
    }

    public void onClicked(@NonNull AdEnum adEnum) {
        IAdListener listener = m.mShowAdListener;
        if (listener != null) {
            listener.onIAdClicked(adEnum);
        }
    }

    public void onDisplayError(@NonNull AdEnum adEnum, String message) {
        IAdListener listener = m.mShowAdListener;
        if (listener != null) {
            listener.onIAdDisplayError(adEnum, message);
        }
    }

    public void onClosed(@NonNull AdEnum adEnum) {
        m.currentTime = System.currentTimeMillis();
        IAdListener listener = m.mShowAdListener;
        if (listener != null) {
            listener.onIAdClosed(adEnum);
        }
        if (m.isPreLoadAd() && !m.isAdLoaded() && !m.mAtomicAdLoading.get() && (listener == null || listener.canReload())) {
            m.loadInterstitial(m.getContext(), null);
        }
    }
}
