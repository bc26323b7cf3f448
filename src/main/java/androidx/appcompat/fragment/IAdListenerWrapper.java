package androidx.appcompat.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ILoadAdListener;

/** Passes a load's events on to the wrapped listener; a failed load is reported as a display error. */
class IAdListenerWrapper extends ILoadAdListener {
    @Nullable
    private final ILoadAdListener wrapped;

    IAdListenerWrapper(@Nullable ILoadAdListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onAdLoaded(@NonNull AdEnum adKey, String format) {
        if (wrapped != null) {
            wrapped.onAdLoaded(adKey, format);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdEnum adKey, String error) {
        if (wrapped != null) {
            wrapped.onAdFailedToLoad(adKey, error);
        }
        onIAdDisplayError(adKey, error);
    }

    @Override
    public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
        if (wrapped != null) {
            wrapped.onIAdDisplayError(adKey, error);
        }
    }

    @Override
    public void onAdClosed(boolean skipAds) {
        if (wrapped != null) {
            wrapped.onAdClosed(skipAds);
        }
    }
}
