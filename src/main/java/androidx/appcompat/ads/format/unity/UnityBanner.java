package androidx.appcompat.ads.format.unity;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.listener.NAdListener;

/**
 * Unity banners, reached through the bridge class the Unity module brings
 * (com.android.ads.bridge.unity.format.UnityBannerAd); null when it is absent.
 */
public abstract class UnityBanner {
    @Nullable
    public static final UnityBanner AdBridge = newInstance();

    private static UnityBanner newInstance() {
        try {
            return (UnityBanner) Class.forName("com.android.ads.bridge.unity.format.UnityBannerAd").getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public abstract void adDestroy(@NonNull ViewGroup adContainer);

    public abstract void addBanner(@NonNull Context context, @NonNull ViewGroup adContainer, NAdListener adListener);

    public abstract void addLargeBanner(@NonNull Context context, @NonNull ViewGroup adContainer, NAdListener adListener);

    public abstract void addRectangleBanner(@NonNull Context context, @NonNull ViewGroup adContainer, NAdListener adListener);

    public abstract boolean populateBannerView(@NonNull Object adObj, @NonNull ViewGroup adContainer);

    public abstract void addBanner(@NonNull Context context, @NonNull ViewGroup adContainer, AdAttributes adAttrs, NAdListener adListener);

    public abstract void addLargeBanner(@NonNull Context context, @NonNull ViewGroup adContainer, AdAttributes adAttrs, NAdListener adListener);

    public abstract void addRectangleBanner(@NonNull Context context, @NonNull ViewGroup adContainer, AdAttributes adAttrs, NAdListener adListener);
}
