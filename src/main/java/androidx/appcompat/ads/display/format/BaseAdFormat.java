/*
 * Holds the state for showing one ad request in a container view: the current request, the
 * position in the network priority list, a retry counter, and the context, handler and listener
 * used while loading. loadAndShowAd stores the request and posts a LoadAdTask to the handler, so
 * loading happens later on that handler's thread. checkPoint gates AdMob-limited networks on a
 * per-placement impression cap and on a fail manager shared by every instance, keyed by network
 * and placement. Impression counts are read and written through one static AdTracking object.
 */
package androidx.appcompat.ads.display.format;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.AdFailManager;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.track.AdTrackInfo;
import androidx.appcompat.ads.format.track.AdTracking;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.utils.ObjectsUtil;

import java.lang.ref.WeakReference;

import unnamed.AdFailManagerImpl;
import unnamed.LoadAdTask;
import unnamed.NAdListenerImpl;

public class BaseAdFormat {
    /**
     * isMaxRetry reports true once numRetry, before incrementing, is greater than this.
     */
    private static final int MAX_RETRY = 5;

    /**
     * Static, so fail records are shared by every BaseAdFormat instance.
     */
    public static final AdFailManager mAdMobFailManager = new AdFailManagerImpl(0);
    private static final AdTracking mAdTracking = AdTracking.getInstance();

    final ViewGroup adContainer;
    final NAdListenerImpl mAdListener = new NAdListenerImpl(this);
    private final AdPriority adPriority;
    private final Handler handler;
    private AdDisplayRequest adRequest;
    /**
     * Weak so this object does not keep the context alive; getContext refills it from the
     * container when it is cleared.
     */
    private WeakReference<Context> context;

    private int adIndex;
    private int numRetry;

    public BaseAdFormat(@NonNull Context context, @NonNull Handler handler, @NonNull ViewGroup adContainer) {
        this.context = new WeakReference<>(ObjectsUtil.requireNonNull(context, "context must not be null"));
        this.handler = ObjectsUtil.requireNonNull(handler, "handler must not be null");
        this.adContainer = ObjectsUtil.requireNonNull(adContainer, "adContainer must not be null");
        this.adPriority = AdPriority.getInstances();
        // The priority list is loaded with the caller's context before any request is shown.
        this.adPriority.loadNativeAdPriority(context);
        this.adIndex = 0;
        this.numRetry = 0;
    }

    /**
     * The key is the enum constant's name, an underscore and the placement, e.g. constant X with
     * placement "p1" gives "X_p1", so fail records stay separate per network and placement.
     */
    public final String getPrivateKey(AdEnum adEnum, String placementId) {
        return adEnum.name() + "_" + placementId;
    }

    public final boolean isMaxImpressions(String placementId) {
        if (!TextUtils.isEmpty(placementId)) {
            int adImpressions = AdUnitID.ADMOB_IMPRESSIONS;
            int currentImpressions = 0;
            if (adImpressions > 0) {
                AdTrackInfo adTrackInfo = mAdTracking.get(getContext(), placementId);
                if (adTrackInfo != null) {
                    currentImpressions = adTrackInfo.getImpressions();
                }
            }
            // The test is strictly greater: with a cap of 3, a count of 3 still passes and 4 hits
            // the limit. A cap of 0 or less turns the check off.
            return adImpressions > 0 && currentImpressions > adImpressions;
        }
        return false;
    }

    public final boolean isMaxRetry() {
        // Post-increment compares the old value: calls one to six see 0 to 5 and return false, and
        // the seventh sees 6 and returns true. Every call also counts as a retry.
        return numRetry++ > MAX_RETRY;
    }

    public final void logImpressions(String placementId) {
        if (!TextUtils.isEmpty(placementId)) {
            AdTracking adTracking = mAdTracking;
            // Increments the stored count for the placement, then logs the placement with the new
            // count.
            adTracking.logImpressions(getContext(), placementId, adTracking.incrementAndGetAdImpression(getContext(), placementId));
        }
    }

    /**
     * Starts over at the first network with a fresh retry budget.
     */
    public final void resetAdIndex() {
        this.adIndex = 0;
        this.numRetry = 0;
    }

    public boolean adIgnore(@NonNull AdEnum adEnum) {
        return adRequest != null && adRequest.adIgnore(adEnum);
    }

    public void callbackLoadedTooMuch(AdEnum adEnum, String placementId) {
        // The listener gets the placement first, then receives the error for this network together
        // with the container.
        NAListenerHelper.setPlacementIdForListener(mAdListener, placementId);
        NAListenerHelper.setNAdErrorListener(adEnum, adContainer, adEnum.name() + ": Ad was re-loaded too much or exceeded impressions",
                mAdListener);
    }

    public boolean checkPoint(AdEnum adEnum, String placementId) {
        if (mAdMobFailManager == null) {
            return true;
        }
        boolean test = true;
        // Networks that are not AdMob-limited always pass. Limited ones fail once the impression
        // cap is exceeded, and otherwise defer to the shared fail manager under the
        // network-placement key.
        if (AdUnitIDHelper.checkAdMobLimited(adEnum)) {
            if (AdUnitID.ADMOB_IMPRESSIONS > 0 && isMaxImpressions(placementId)) {
                test = false;
            } else {
                test = mAdMobFailManager.checkPoint(adEnum, getPrivateKey(adEnum, placementId));
            }
        }
        return test;
    }

    public void displayAdNetwork() {
        // Only a negative index is reset, along with the retry count; a valid index is left as it
        // is.
        if (adIndex < 0) {
            adIndex = 0;
            numRetry = 0;
        }
    }

    public int getAdIndex() {
        return adIndex;
    }

    @Nullable
    public NetDisplayRequest getAdNetRequest() {
        // Null unless the current request is a NetDisplayRequest.
        if (adRequest instanceof NetDisplayRequest) {
            return (NetDisplayRequest) adRequest;
        }
        return null;
    }

    @NonNull
    public AdPriority getAdPriority() {
        return adPriority != null ? adPriority : AdPriority.getInstances();
    }

    @Nullable
    public AdAttributes getAttributes() {
        return adRequest != null ? adRequest.getAttributes() : null;
    }

    @Nullable
    public Context getContext() {
        Context context = this.context != null ? this.context.get() : null;
        // When the weak reference is absent or cleared, the container's context is used and cached
        // again.
        if (context == null && adContainer != null) {
            context = adContainer.getContext();
            if (context != null) {
                this.context = new WeakReference<>(context);
            }
        }
        return context;
    }

    @NonNull
    public Handler getHandler() {
        // Falls back to a new main-looper handler that is not stored, so each fallback call gets a
        // different instance.
        return handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    @Nullable
    public NAdListener getListener() {
        return adRequest != null ? adRequest.getAdListener() : null;
    }

    public final void loadAndShowAd(@NonNull AdDisplayRequest adDisplayRequest) {
        // The request is stored before posting, so getListener, getAttributes and adIgnore already
        // reflect it when the posted task runs.
        adRequest = adDisplayRequest;
        getHandler().post(new LoadAdTask(this, 1));
    }

    public void log(@NonNull String from, @NonNull AdEnum adEnum, int adIndex) {
        if (AdLogUtil.isDebug()) {
            try {
                // The log and its lookups are wrapped so that a failure in dump or adSize never
                // interrupts loading.
                AdLogUtil.log("BaseAdFormat, Ad is loading [net: " + adEnum.name() + ", type: " + from + ", current index: " + adIndex + "/" + getAdPriority().adSize() + ", list: " + getAdPriority().dump() + "]");
            } catch (Throwable ignored) {
            }
        }
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }
}
