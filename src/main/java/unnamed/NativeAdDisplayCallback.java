package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.SimpleNAdListener;
import androidx.appcompat.app.ExitAdActivity;

/**
 * Hears the exit dialog's native ad: a loaded ad goes into the activity's stock and is drawn with
 * the dialog's layouts; without one, a house ad from the cache fills the slot, and the next dialog
 * tries the networks again.
 */
public class NativeAdDisplayCallback extends NAdListener {
    private final ExitAdActivity activity;
    private final SimpleNAdListener listener;
    private final NativeAdAttributes attributes;

    public NativeAdDisplayCallback(ExitAdActivity activity, SimpleNAdListener listener, NativeAdAttributes attributes) {
        this.activity = activity;
        this.listener = listener;
        this.attributes = attributes;
    }

    @Override
    public void onNAdLoaded(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, @Nullable Object adObj, boolean isFromCache) {
        if (activity.putAdItem(adObj)) {
            activity.populateNativeAdsManager(adContainer, AdNativeSize.NATIVE_LARGE, attributes);
        }
        if (listener != null) {
            listener.onNAdLoaded(adKey, adContainer, adObj, isFromCache);
        }
    }

    @Override
    public void onNAdError(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, String error, boolean isFromCache) {
        activity.isAdLoading = false;
        activity.loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_LARGE, adContainer,
                new AdDisplayRequest.Builder().setAttributes(attributes).build());
        if (listener != null) {
            listener.onNAdError(adKey, adContainer, error, isFromCache);
        }
    }

    @Override
    public void onNAdClicked(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer) {
        if (listener != null) {
            listener.onNAdClicked(adKey, adContainer);
        }
    }
}
