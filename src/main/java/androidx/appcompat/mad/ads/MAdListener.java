package androidx.appcompat.mad.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;

/** Hears a house native or banner ad. */
public interface MAdListener {
    /** adView is the drawn ad when the loader draws it, else null and the listener draws the details. */
    void onMAdLoaded(@NonNull NativeMAdDetails details, @Nullable NativeAdView adView);

    void onMAdError(String error);

    void onMAdClicked();
}
