package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.format.BaseAdFormat;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;

/**
 * Hears each network of a container's walk: a failure is recorded for the back-off and the next
 * network is tried, until none is left; the first ad shown ends the walk. Only the end reaches
 * the caller's listener.
 */
public class NAdListenerImpl extends NAdListener {
    private final BaseAdFormat format;

    public NAdListenerImpl(BaseAdFormat format) {
        this.format = format;
    }

    @Override
    public void onNAdLoaded(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, @Nullable Object adObj, boolean isFromCache) {
        String placementId = getPlacementId();
        if (placementId != null) {
            BaseAdFormat.mAdMobFailManager.reset(adKey, format.getPrivateKey(adKey, placementId));
            format.logImpressions(placementId);
        }
        format.resetAdIndex();
        NAListenerHelper.setPlacementIdForListener(format.getListener(), placementId);
        NAListenerHelper.setNAdLoadedListener(adKey, isFromCache, adContainer, adObj, format.getListener());
    }

    @Override
    public void onNAdError(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, String error, boolean isFromCache) {
        String placementId = getPlacementId();
        if (placementId != null) {
            BaseAdFormat.mAdMobFailManager.put(adKey, format.getPrivateKey(adKey, placementId));
        }
        format.setAdIndex(format.getAdIndex() + 1);
        if (format.getAdIndex() < format.getAdPriority().adSize() && !format.isMaxRetry()) {
            format.getHandler().post(new LoadAdTask(format, 1));
        } else {
            format.resetAdIndex();
            NAListenerHelper.setNAdErrorListener(adKey, isFromCache, adContainer, error, format.getListener());
        }
    }

    @Override
    public void onNAdClicked(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer) {
        NAListenerHelper.setNAdClickedListener(adKey, adContainer, format.getListener());
    }
}
