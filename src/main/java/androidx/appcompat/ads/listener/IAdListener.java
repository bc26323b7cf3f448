package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;

/** Hears what a full-screen ad does once shown. Every show ends with onIAdClosed. */
public abstract class IAdListener {
    public void onIAdDisplayed(@NonNull AdEnum adKey) {
    }

    public void onIAdClicked(@NonNull AdEnum adKey) {
    }

    public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
    }

    public void onIAdClosed(@NonNull AdEnum adKey) {
    }

    /** Whether the next ad may be loaded once this one closes. */
    public boolean canReload() {
        return true;
    }
}
