package androidx.appcompat.ads.listener;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;

/** Hears a banner or native ad put into a container. */
public abstract class NAdListener {
    private String placementId;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** adObj is the network's ad; with isFromCache the house ad came from the cache. */
    public void onNAdLoaded(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, @Nullable Object adObj, boolean isFromCache) {
    }

    public void onNAdError(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, String error, boolean isFromCache) {
    }

    public void onNAdClicked(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer) {
    }
}
