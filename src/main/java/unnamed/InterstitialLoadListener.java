package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.listener.ILoadAdListener;

/** Hears a Pangle (0) or Unity (1) interstitial load for the manager. */
public class InterstitialLoadListener extends ILoadAdListener {
    private final SimpleInterstitialManager manager;
    private final AdEnum network;

    public InterstitialLoadListener(SimpleInterstitialManager manager, int kind) {
        this.manager = manager;
        this.network = kind == 0 ? AdEnum.PANGLE : AdEnum.UNITY;
    }

    @Override
    public void onAdLoaded(@NonNull AdEnum adKey, String format) {
        manager.resetPoint(network);
        manager.mSimpleAdListener.onLoaded(network);
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdEnum adKey, String error) {
        manager.putPoint(network);
        manager.mSimpleAdListener.onLoadFailed(network, error);
    }
}
