package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;

/** Hears a rewarded video. */
public abstract class VAdListener extends IAdListener {
    /** Whether the next video is loaded once this one is shown. */
    public boolean isAdLoadNext() {
        return true;
    }

    public void onIAdRewarded(@NonNull AdEnum adKey, String type, String amount) {
    }

    public void onIAdVideoCompleted(@NonNull AdEnum adKey) {
    }
}
