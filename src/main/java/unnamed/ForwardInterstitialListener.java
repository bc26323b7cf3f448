package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ForwardIAdListener;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.fragment.AdFragment;

/** Passes an interstitial's events on to the caller's listener; a shown ad is logged. */
public class ForwardInterstitialListener extends ForwardIAdListener {
    private final AdFragment fragment;
    private final IAdListener listener;

    public ForwardInterstitialListener(AdFragment fragment, IAdListener listener, int kind) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onIAdDisplayed(@NonNull AdEnum adKey) {
        fragment.logEventInterstitialShowed(adKey);
        if (listener != null) {
            listener.onIAdDisplayed(adKey);
        }
    }

    @Override
    public void onIAdClicked(@NonNull AdEnum adKey) {
        if (listener != null) {
            listener.onIAdClicked(adKey);
        }
    }

    @Override
    public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
        if (listener != null) {
            listener.onIAdDisplayError(adKey, error);
        }
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adKey) {
        if (listener != null) {
            listener.onIAdClosed(adKey);
        }
    }

    @Override
    public boolean canReload() {
        return listener == null || listener.canReload();
    }
}
