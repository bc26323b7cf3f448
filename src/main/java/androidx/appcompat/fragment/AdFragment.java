/*
 * Routes banner, native, rectangle and network ad display requests, interstitial and rewarded ads,
 * and analytics calls from a fragment to a shared display object and a rewarded-video manager. In
 * onCreate the display object comes from the host when it is an AdActivity, otherwise the fragment
 * builds its own, and each ViewGroup display call also creates one lazily through
 * prepareAdInstance. A display call first checks the activity, then records the container in
 * viewMap unless its attributes ask to skip it, then hands the request to the display object.
 * FrameAdLayout variants handle shimmer and an in-house placeholder first, then recurse into the
 * layout's inner monetize view. Lifecycle callbacks pass pause, resume, destroy and saved state on
 * to the display object along with viewMap and IS_FRAGMENT, and interstitial loading shows a timed
 * dialog whose dismiss callback decides whether to show the ad or report failure.
 */
package androidx.appcompat.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.display.BaseAdDisplay;
import androidx.appcompat.ads.display.SimpleAdDisplay;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.rewarded.BaseRewardedVideoManager;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.ExitIAdListener;
import androidx.appcompat.ads.listener.ForwardIAdListener;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.app.AdActivity;
import androidx.appcompat.event_tracking.FirebaseTrackingUtil;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.utils.ActivityUtil;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.ObjectsUtil;
import androidx.appcompat.utils.ToastUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ForwardInterstitialListener;

/**
 * The activity field used throughout is not declared in this class, so every ad path reads
 * whichever activity the superclass holds. Most entry points check it through
 * AdUtil.invalidAdRequest or ActivityUtil.isDead and then report failure through a listener rather
 * than returning a value.
 */
@SuppressWarnings("unused")
public class AdFragment extends SimpleFragment {
    /**
     * Start of the back-press timing window used by allowShowAdBackPress. It is set when the
     * fragment is constructed and reset whenever an interstitial shown through an
     * InterstitialListener reports that it was displayed.
     */
    private long mStartTime = System.currentTimeMillis();
    /**
     * Registered ad containers keyed by class tag plus container hash code, for example
     * "HomeFragment:" followed by the hash. The same map is passed on to the display object on
     * pause, resume and destroy. Registering the same container twice produces the same key, so it
     * replaces its own entry instead of adding a second one.
     */
    private final Map<String, ViewGroup> viewMap = new ConcurrentHashMap<>();
    /**
     * Passed with every lifecycle call to the display object. It stays true unless
     * newInstanceAdDisplay runs, and prepareAdInstance creates a display object without changing
     * it.
     */
    protected boolean IS_FRAGMENT = true;

    /**
     * Can be null until onCreate or prepareAdInstance runs, which is why every query and show
     * method below checks it before use.
     */
    BaseAdDisplay adDisplay;
    private static final String AD_REQUEST_NULL = "adRequest must not be null";
    //Rewarded cho nay
    private boolean mIsNewRewarded;
    /**
     * Set only by loadRewardedVideo. mIsNewRewarded is true only when the manager came from
     * SimpleRewardedAdManager rather than from the host AdActivity, and only then do pause,
     * resume, save and destroy reach the manager from this fragment.
     */
    private BaseRewardedVideoManager rewardedVideoManager;

    /**
     * Subclasses can override this. The loading dialogs use it as their auto-dismiss delay and
     * fall back to 10000 ms when it returns 0 or less.
     */
    public long adTimeout() {
        return AdUnitID.AD_TIMEOUT;
    }

    /**
     * Reports a failure with AdEnum.NONE to the request's own listener through NAListenerHelper. A
     * null request produces no callback at all.
     */
    @SuppressWarnings("SameParameterValue")
    private void callbackAdFailed(ViewGroup view, String message, AdDisplayRequest adRequest) {
        if (adRequest != null) {
            NAListenerHelper.setNAdErrorListener(AdEnum.NONE, view, message, adRequest.getAdListener());
        }
    }

    private void callbackInvalidAdRequest(ViewGroup view, AdDisplayRequest adRequest) {
        callbackAdFailed(view, "AdActivity => Invalid ad request.", adRequest);
    }

    private void callbackNPEAdRequest(ViewGroup view, AdDisplayRequest adRequest) {
        callbackAdFailed(view, "AdActivity => AdDisplay is null.", adRequest);
    }

    /**
     * Builds the A/B-testing key in allowShowAdBackPress and falls back to "fragment" if the
     * reflective lookup throws.
     */
    private String getClassSimpleName() {
        try {
            return getClass().getSimpleName();
        } catch (Throwable e) {
            return "fragment";
        }
    }

    /**
     * Prefix for viewMap keys, so containers registered by different fragment classes are kept
     * under different keys. It falls back to a fixed tag if the lookup throws.
     */
    private String getClassTag() {
        try {
            return getClass().getSimpleName().concat(":");
        } catch (Throwable e) {
            return "clz_tag:";
        }
    }

    /**
     * Static entry point used by the splash dialog's loading listener, which gives outside code a
     * way to reach the private showLoadedInterstitial.
     */
    public static void forwardLoadAndShowInterstitial(AdFragment adFragment, ForwardIAdListener adListener, List<AdEnum> adPriority, AdDialogFragment dialogFragment) {
        adFragment.showLoadedInterstitial(adListener, adPriority, dialogFragment);
    }

    /**
     * Only an AdActivity host can show the loading dialog. For any other host the listener is
     * dismissed at once with a null dialog, so the caller's dismiss logic still runs.
     */
    private void showAdLoading(@NonNull AdDialogFragment.AdLoadingListener listener) {
        if (activity instanceof AdActivity) {
            ((AdActivity) activity).showAdLoading(listener);
        } else {
            listener.dismiss(null);
        }
    }

    /**
     * Same as the overload above, but passes a custom layout to the host's loading dialog.
     */
    private void showAdLoading(@NonNull AdDialogFragment.AdLoadingListener listener, int layoutId) {
        if (activity instanceof AdActivity) {
            ((AdActivity) activity).showAdLoading(listener, layoutId);
        } else {
            listener.dismiss(null);
        }
    }

    /**
     * Returns silently when the activity is dead.
     */
    private void showLoadedInterstitial(ForwardIAdListener adListener, List<AdEnum> adPriority, AdDialogFragment dialogFragment) {
        if (ActivityUtil.isDead(activity)) {
            return;
        }
        // Because && binds tighter than ||, this reads as (dialog present and what == 1) or an
        // interstitial is loaded or an in-house ad is loaded. Any one of these shows the ad with
        // force set to true.
        if (dialogFragment != null && dialogFragment.what == 1 || isInterstitialAdLoaded() || isInHouseLoaded()) {
            adDisplay.showInterstitialAd(activity, adListener, true, adPriority);
        } else {
            // This branch passes a null listener, so callbackIAdFailed makes no call and the
            // caller hears nothing.
            callbackIAdFailed(null, "Ad is not loaded");
        }
    }

    public boolean allowShowAdBackPress(int extraTime) {
        // The A/B key is "timeout_" plus the simple class name, such as "timeout_HomeFragment".
        // With a timeout of 30000 and extraTime of 5 seconds, the ad is allowed 35000 ms after
        // mStartTime. A value of 0 or less hands the decision to adDisplay.
        long timeout = getAbTesting("timeout_" + getClassSimpleName(), 0L);
        if (timeout > 0) {
            // extraTime * 1000L is computed in long, so a large number of seconds cannot overflow
            // int before it is added to timeout.
            return System.currentTimeMillis() - mStartTime >= timeout + extraTime * 1000L;
        } else {
            return adDisplay != null && adDisplay.allowShowAdBackPress(extraTime);
        }
    }

    /**
     * Returns false when there is no display object. Otherwise the answer comes entirely from the
     * display object.
     */
    public boolean allowShowInterAd() {
        return adDisplay != null && adDisplay.allowShowInterAd();
    }

    public boolean allowShowInterAd(int adType, int showAdNum) {
        return adDisplay != null && adDisplay.allowShowInterAd(adType, showAdNum);
    }

    /**
     * Imitates a failed show by sending a display error and then a close, both with AdEnum.NONE.
     * Close handlers such as the ones that finish the activity therefore still run on failure.
     * Exceptions thrown by the listener are swallowed, and a null listener makes this a no-op.
     */
    public void callbackIAdFailed(IAdListener listener, String error) {
        if (listener != null) {
            try {
                listener.onIAdDisplayError(AdEnum.NONE, error);
                listener.onIAdClosed(AdEnum.NONE);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * The medium branch uses the fragment's default medium style, and the other branch sends a
     * plain native-banner request. Both end in the native-banner display path.
     */
    public void displayAdaptiveNativeAdToView(ViewGroup adContainer) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(adContainer, mStyleNativeMedium);
        } else {
            displayNativeBannerAdToView(adContainer);
        }
    }

    /**
     * The caller's attributes are used in both branches, so only the overload chosen differs. Both
     * reach the same native-banner request.
     */
    public void displayAdaptiveNativeAdToView(ViewGroup adContainer, AdAttributes adAttributes) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(adContainer, adAttributes, null);
        } else {
            displayNativeBannerAdToView(adContainer, adAttributes, null);
        }
    }

    public void displayAdaptiveNativeAdToView(ViewGroup adContainer, NAdListener adListener) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(adContainer, mStyleNativeMedium, adListener);
        } else {
            displayNativeBannerAdToView(adContainer, adListener);
        }
    }

    /**
     * This overload does not check isNativeMedium. It always sends the given attributes and
     * listener as a native-banner request.
     */
    public void displayAdaptiveNativeAdToView(ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * FrameAdLayout form of the adaptive choice. Both branches go through the shimmer and in-house
     * handling of the FrameAdLayout native-banner path.
     */
    public void displayAdaptiveNativeAdToView(FrameAdLayout view) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(view, mStyleNativeMedium);
        } else {
            displayNativeBannerAdToView(view);
        }
    }

    public void displayAdaptiveNativeAdToView(FrameAdLayout view, AdAttributes adAttributes) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(view, adAttributes, null);
        } else {
            displayNativeBannerAdToView(view, adAttributes, null);
        }
    }

    public void displayAdaptiveNativeAdToView(FrameAdLayout view, NAdListener adListener) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(view, mStyleNativeMedium, adListener);
        } else {
            displayNativeBannerAdToView(view, adListener);
        }
    }

    /**
     * Like its ViewGroup counterpart, this skips the medium check and builds the request directly.
     */
    public void displayAdaptiveNativeAdToView(FrameAdLayout view, AdAttributes adAttributes, NAdListener adListener) {
        displayNativeBannerAdToView(view, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * The cast is needed because a bare null would match the AdAttributes, NAdListener and
     * AdDisplayRequest overloads equally, and the compiler would reject the call as ambiguous.
     */
    public void displayBannerAdToView(ViewGroup adContainer) {
        displayBannerAdToView(adContainer, (AdAttributes) null);
    }

    public void displayBannerAdToView(ViewGroup adContainer, AdAttributes adAttributes) {
        displayBannerAdToView(adContainer, adAttributes, null);
    }

    public void displayBannerAdToView(ViewGroup adContainer, NAdListener adListener) {
        displayBannerAdToView(adContainer, (AdAttributes) null, adListener);
    }

    /**
     * Every attribute/listener overload in this class ends here, wrapping both values in an
     * AdDisplayRequest built by AdDisplayRequest.Builder.
     */
    public void displayBannerAdToView(ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        displayBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     *
     * @param adContainer AdContainer
     * @param adRequest AdRequest
     * @see NetDisplayRequest
     */
    public void displayBannerAdToView(ViewGroup adContainer, @NonNull AdDisplayRequest adRequest) {
        // The request is checked before anything else, so the failure callbacks below can always
        // reach its listener.
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        // When the activity cannot take an ad request, failure goes to the request's listener and
        // nothing is registered or created.
        if (AdUtil.invalidAdRequest(activity)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        // The container is registered before the display call so that later lifecycle forwarding
        // reaches it even while the ad is still loading.
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        // Covers fragments whose onCreate had no activity and so left adDisplay null.
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayBannerAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayBannerAdToView(FrameAdLayout layout) {
        displayBannerAdToView(layout, null, null);
    }

    public void displayBannerAdToView(FrameAdLayout layout, NAdListener adListener) {
        displayBannerAdToView(layout, null, adListener);
    }

    public void displayBannerAdToView(FrameAdLayout layout, AdAttributes adAttributes) {
        displayBannerAdToView(layout, adAttributes, null);
    }

    public void displayBannerAdToView(FrameAdLayout layout, AdAttributes adAttributes, NAdListener adListener) {
        displayBannerAdToView(layout, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Premium users get no ad: the shimmer is removed and the request's listener is told the
     * request is invalid. Otherwise the shimmer is removed at once or given its default timeout. A
     * cached in-house BANNER placeholder then fills the template view, and the real request goes
     * to the monetize view through the ViewGroup path.
     */
    public void displayBannerAdToView(FrameAdLayout layout, AdDisplayRequest adRequest) {
        if (isPremiumEnable()) {
            layout.removeShimmer();
            callbackInvalidAdRequest(layout, adRequest);
        } else {
            if (isRemoveShimmer()) {
                layout.removeShimmer();
            } else {
                layout.setDefaultShimmerTimeout();
            }
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.BANNER, layout.getTemplateView(), adRequest);
            displayBannerAdToView(layout.getMonetizeView(), adRequest);
        }
    }

    public void displayCustomNativeAdToView(ViewGroup adContainer) {
        displayCustomNativeAdToView(adContainer, (AdAttributes) null);
    }

    public void displayCustomNativeAdToView(ViewGroup adContainer, AdAttributes adAttributes) {
        displayCustomNativeAdToView(adContainer, adAttributes, null);
    }

    public void displayCustomNativeAdToView(ViewGroup adContainer, NAdListener adListener) {
        displayCustomNativeAdToView(adContainer, (AdAttributes) null, adListener);
    }

    public void displayCustomNativeAdToView(ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        displayCustomNativeAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Same checks and registration as the banner path, differing only in the display method
     * called.
     */
    public void displayCustomNativeAdToView(ViewGroup adContainer, @NonNull AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(activity)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayNativeAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayCustomNativeAdToView(FrameAdLayout layout) {
        displayCustomNativeAdToView(layout, null, null);
    }

    public void displayCustomNativeAdToView(FrameAdLayout layout, NAdListener adListener) {
        displayCustomNativeAdToView(layout, null, adListener);
    }

    public void displayCustomNativeAdToView(FrameAdLayout layout, AdAttributes adAttributes) {
        displayCustomNativeAdToView(layout, adAttributes, null);
    }

    public void displayCustomNativeAdToView(FrameAdLayout layout, AdAttributes adAttributes, NAdListener adListener) {
        displayCustomNativeAdToView(layout, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Custom native ads use the NATIVE_LARGE in-house placeholder. Apart from that, the premium
     * and shimmer handling matches the banner FrameAdLayout path.
     */
    public void displayCustomNativeAdToView(FrameAdLayout layout, AdDisplayRequest adRequest) {
        if (isPremiumEnable()) {
            layout.removeShimmer();
            callbackInvalidAdRequest(layout, adRequest);
        } else {
            if (isRemoveShimmer()) {
                layout.removeShimmer();
            } else {
                layout.setDefaultShimmerTimeout();
            }
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_LARGE, layout.getTemplateView(), adRequest);
            displayCustomNativeAdToView(layout.getMonetizeView(), adRequest);
        }
    }

    public void displayNativeBannerAdToView(ViewGroup adContainer) {
        displayNativeBannerAdToView(adContainer, (AdAttributes) null);
    }

    public void displayNativeBannerAdToView(ViewGroup adContainer, AdAttributes adAttributes) {
        displayNativeBannerAdToView(adContainer, adAttributes, null);
    }

    public void displayNativeBannerAdToView(ViewGroup adContainer, NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, (AdAttributes) null, adListener);
    }

    public void displayNativeBannerAdToView(ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Core of the native-banner path, which the adaptive and medium overloads also reach. Only the
     * attributes they pass make the results look different.
     */
    public void displayNativeBannerAdToView(ViewGroup adContainer, @NonNull AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(activity)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayNativeBannerAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayNativeBannerAdToView(FrameAdLayout layout) {
        displayNativeBannerAdToView(layout, null, null);
    }

    public void displayNativeBannerAdToView(FrameAdLayout layout, NAdListener adListener) {
        displayNativeBannerAdToView(layout, null, adListener);
    }

    public void displayNativeBannerAdToView(FrameAdLayout layout, AdAttributes adAttributes) {
        displayNativeBannerAdToView(layout, adAttributes, null);
    }

    public void displayNativeBannerAdToView(FrameAdLayout layout, AdAttributes adAttributes, NAdListener adListener) {
        displayNativeBannerAdToView(layout, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Uses the NATIVE_BANNER placeholder. In loadInHouseAdFromCache that value falls to the
     * default case, which adds a native-banner house ad.
     */
    public void displayNativeBannerAdToView(FrameAdLayout layout, AdDisplayRequest adRequest) {
        if (isPremiumEnable()) {
            layout.removeShimmer();
            callbackInvalidAdRequest(layout, adRequest);
        } else {
            if (isRemoveShimmer()) {
                layout.removeShimmer();
            } else {
                layout.setDefaultShimmerTimeout();
            }
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_BANNER, layout.getTemplateView(), adRequest);
            displayNativeBannerAdToView(layout.getMonetizeView(), adRequest);
        }
    }

    /**
     * A medium ad is a native-banner request carrying mStyleNativeMedium, the field at the end of
     * the class that holds the medium layouts.
     */
    public void displayNativeMediumAdToView(ViewGroup adContainer) {
        displayNativeMediumAdToView(adContainer, mStyleNativeMedium);
    }

    public void displayNativeMediumAdToView(ViewGroup adContainer, AdAttributes adAttributes) {
        displayNativeMediumAdToView(adContainer, adAttributes, null);
    }

    /**
     * No separate medium display method exists: the request goes to displayNativeBannerAdToView,
     * and only the attributes make it medium.
     */
    public void displayNativeMediumAdToView(ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayNativeMediumAdToView(ViewGroup adContainer, NAdListener adListener) {
        displayNativeMediumAdToView(adContainer, mStyleNativeMedium, adListener);
    }

    public void displayNativeMediumAdToView(FrameAdLayout layout) {
        displayNativeMediumAdToView(layout, mStyleNativeMedium);
    }

    public void displayNativeMediumAdToView(FrameAdLayout layout, NAdListener adListener) {
        displayNativeMediumAdToView(layout, mStyleNativeMedium, adListener);
    }

    public void displayNativeMediumAdToView(FrameAdLayout layout, AdAttributes adAttributes) {
        displayNativeMediumAdToView(layout, adAttributes, null);
    }

    public void displayNativeMediumAdToView(FrameAdLayout layout, AdAttributes adAttributes, NAdListener adListener) {
        displayNativeBannerAdToView(layout, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Returns the same instance the default medium overloads use, not a copy.
     */
    public StyleAdAttributes getDefaultStyleNativeMedium() {
        return mStyleNativeMedium;
    }

    /**
     *
     * @param adContainer AdContainer
     * @param adRequest AdRequest
     * @see NetDisplayRequest
     */
    public void displayNetRequestToView(ViewGroup adContainer, NetDisplayRequest adRequest) {
        // Net requests pass through the same validity check and container registration, then go to
        // doInDisplayAdNetRequest.
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(activity)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayAdNetRequest(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayRectangleBannerAdToView(ViewGroup adContainer) {
        displayRectangleBannerAdToView(adContainer, (AdAttributes) null);
    }

    public void displayRectangleBannerAdToView(ViewGroup adContainer, AdAttributes adAttributes) {
        displayRectangleBannerAdToView(adContainer, adAttributes, null);
    }

    public void displayRectangleBannerAdToView(ViewGroup adContainer, NAdListener adListener) {
        displayRectangleBannerAdToView(adContainer, (AdAttributes) null, adListener);
    }

    public void displayRectangleBannerAdToView(ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        displayRectangleBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Same checks as the other ViewGroup paths, ending in the rectangle-banner display method.
     */
    public void displayRectangleBannerAdToView(ViewGroup adContainer, @NonNull AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(activity)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayRectangleBannerAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayRectangleBannerAdToView(FrameAdLayout layout) {
        displayRectangleBannerAdToView(layout, null, null);
    }

    public void displayRectangleBannerAdToView(FrameAdLayout layout, NAdListener adListener) {
        displayRectangleBannerAdToView(layout, null, adListener);
    }

    public void displayRectangleBannerAdToView(FrameAdLayout layout, AdAttributes adAttributes) {
        displayRectangleBannerAdToView(layout, adAttributes, null);
    }

    public void displayRectangleBannerAdToView(FrameAdLayout layout, AdAttributes adAttributes, NAdListener adListener) {
        displayRectangleBannerAdToView(layout, new AdDisplayRequest.Builder()
                .setAttributes(adAttributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * Rectangle banners share the NATIVE_LARGE placeholder with custom native ads.
     */
    public void displayRectangleBannerAdToView(FrameAdLayout layout, AdDisplayRequest adRequest) {
        if (isPremiumEnable()) {
            layout.removeShimmer();
            callbackInvalidAdRequest(layout, adRequest);
        } else {
            if (isRemoveShimmer()) {
                layout.removeShimmer();
            } else {
                layout.setDefaultShimmerTimeout();
            }
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_LARGE, layout.getTemplateView(), adRequest);
            displayRectangleBannerAdToView(layout.getMonetizeView(), adRequest);
        }
    }

    /**
     * The in-house type comes from the request's builder. A null type makes loadInHouseAdFromCache
     * do nothing, so only the network request is shown.
     */
    public void displayNetRequestToView(FrameAdLayout adContainer, NetDisplayRequest adRequest) {
        if (isPremiumEnable()) {
            adContainer.removeShimmer();
            callbackInvalidAdRequest(adContainer, adRequest);
        } else {
            if (isRemoveShimmer()) {
                adContainer.removeShimmer();
            } else {
                adContainer.setDefaultShimmerTimeout();
            }
            loadInHouseAdFromCache(adRequest.getBuilder().getInHouse(), adContainer.getTemplateView(), adRequest);
            displayNetRequestToView(adContainer.getMonetizeView(), adRequest);
        }
    }

    /**
     * Tracking is on only when AdUnitID.AD_RELEASE is true and ANALYTICS_TIME is either unset (0
     * or less) or already reached. For example, with ANALYTICS_TIME at 0 the result depends on
     * AD_RELEASE alone.
     */
    public boolean enableFirebaseTracking() {
        return AdUnitID.AD_RELEASE
                && (AdUnitID.ANALYTICS_TIME <= 0L || System.currentTimeMillis() >= AdUnitID.ANALYTICS_TIME);
    }

    public void finishActivityOnBackButton() {
        finishActivityOnBackButton(0);
    }

    /**
     * Force is true only once the back-press window has passed. The activity finishes in
     * onIAdClosed, and with no display object callbackIAdFailed still calls onIAdClosed, so the
     * activity finishes in that case too.
     */
    public void finishActivityOnBackButton(int extraTime) {
        showInterstitialAd(new InterstitialListener() {
            @Override
            public void onIAdClosed(@NonNull AdEnum adKey) {
                super.onIAdClosed(adKey);
                activity.finish();
            }
        }, allowShowAdBackPress(extraTime));
    }

    /**
     * Routes through the deprecated finishAdActivity with no extra time.
     */
    public void finishActivityOnBackPress() {
        finishAdActivity(0);
    }

    /**
     * Finish current activity when back button pressed with extra time
     *
     * @param extraTime    extra timeout
     */
    public void finishActivityOnBackPress(int extraTime) {
        finishAdActivity(extraTime);
    }

    /**
     * Finish current activity when back button pressed with extra time
     *
     * @param extraTime    extra timeout
     */
    @Deprecated
    public void finishAdActivity(int extraTime) {
        // Shows the back-press ad with FAN as the only priority entry and finishes the activity
        // when it closes. If the display object is null, the failure callback's close still
        // finishes it.
        showAdBackPress(new InterstitialListener() {
            @Override
            public void onIAdClosed(@NonNull AdEnum adKey) {
                super.onIAdClosed(adKey);
                activity.finish();
            }
        }, extraTime);
    }

    /**
     * False when there is no display object.
     */
    public boolean isInHouseLoaded() {
        return adDisplay != null && adDisplay.isInHouseLoaded();
    }

    /**
     *
     * @return true : inter loaded
     */
    public boolean isInterstitialAdLoaded() {
        return adDisplay != null && adDisplay.isAdLoaded();
    }


    /**
     * Defaults to true when the host is not an AdActivity or its own check throws, so preloading
     * stays on unless an AdActivity turns it off.
     */
    public boolean isPreloadInterstitial() {
        if (activity != null && activity instanceof AdActivity) {
            try {
                return  ((AdActivity) activity).isPreloadInterstitial();
            } catch (Throwable e) {
                return true;
            }
        }
        return true;
    }

    public boolean isPremiumEnable() {
        return AdPrefUtil.isPremiumEnable(activity);
    }

    /**
     * True when AD_RELEASE is false, the user is premium, or there is no network. In those cases
     * the FrameAdLayout paths drop the shimmer immediately instead of waiting for its timeout.
     */
    public boolean isRemoveShimmer() {
        return !AdUnitID.AD_RELEASE || isPremiumEnable() || !NetworkUtil.isNetworkConnected(activity);
    }

    /**
     * False until loadRewardedVideo has set a manager.
     */
    public boolean isRewardAdLoaded() {
        return rewardedVideoManager != null && rewardedVideoManager.isAdLoaded();
    }

    public void loadAndShowInterstitial(IAdListener adListener) {
        loadAndShowInterstitial(adListener, null);
    }

    public void loadAndShowInterstitial(IAdListener adListener, @Nullable List<AdEnum> adPriority) {
        loadAndShowInterstitial(adListener, adPriority, false);
    }

    /**
     * The loading branch below passes adListener directly, while both already-loaded branches pass
     * forwardListener.
     */
    public void loadAndShowInterstitial(IAdListener adListener, @Nullable List<AdEnum> adPriority, boolean showSplashLoading) {
        // Creates a display object if onCreate did not, so the lookups below do not see null.
        prepareAdInstance();
        if (adDisplay != null) {
            ForwardInterstitialListener forwardListener = new ForwardInterstitialListener(this, adListener, 1);
            // With nothing loaded, a timed dialog is shown while an interstitial loads. Its
            // dismiss callback decides whether to show the ad or report a timeout.
            if (!isInterstitialAdLoaded() && !isInHouseLoaded()) {
                if (!AdUtil.invalidAdRequest(activity)) {
                    try {
                        AdDialogFragment dialogFragment = AdDialogFragment.getInstance();
                        // Runs when the loading dialog goes away, whether from a load or a
                        // timeout. It shows the interstitial only if one is ready by then; a
                        // timeout (what still -1) with nothing loaded tells the caller it failed.
                        dialogFragment.setAdLoadingListener(dialog -> {
                            if (isInterstitialAdLoaded() || isInHouseLoaded()) {
                                adDisplay.showInterstitialAd(activity, adListener, true, adPriority);
                            } else if (dialog != null && dialog.what == -1) {
                                callbackIAdFailed(adListener, "Ad load timeout");
                            }
                        });
                        // Example: adTimeout() returning 0 gives a 10000 ms auto-dismiss, while
                        // 8000 gives 8000 ms.
                        dialogFragment.setAutoDismiss(adTimeout() > 0 ? adTimeout() : 10000);
                        dialogFragment.show(activity.getSupportFragmentManager(), "AdDialogFragment");
                        // The load itself has no outer listener. Success only tells the dialog,
                        // and a display error closes the dialog before reporting failure to the
                        // caller, unless a timeout closed it and told the caller already.
                        adDisplay.loadInterstitial(activity, isPreloadInterstitial(), new IAdListenerWrapper(null) {
                            @Override
                            public void onAdLoaded(@NonNull AdEnum adKey, String format) {
                                dialogFragment.onAdLoaded();
                                super.onAdLoaded(adKey, format);
                            }

                            @Override
                            public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
                                super.onIAdDisplayError(adKey, error);
                                if (!dialogFragment.isDismissed()) {
                                    dialogFragment.onAdClosed();
                                    callbackIAdFailed(adListener, error);
                                }
                            }
                        });
                    } catch (Throwable e) {
                        callbackIAdFailed(adListener, e.getMessage());
                    }
                } else {
                    callbackIAdFailed(adListener, "Invalid ad request");
                }
            } else if (showSplashLoading) {
                try {
                    AdDialogFragment dialogFragment = SplashAdDialogFragment.getInstance();
                    dialogFragment.setAdLoadingListener(dialog ->
                            forwardLoadAndShowInterstitial(this, forwardListener, adPriority, dialog));
                    dialogFragment.setAutoDismiss(4000L);
                    dialogFragment.show(activity.getSupportFragmentManager(), "SplashAdDialogFragment");
                } catch (Throwable e) {
                    adDisplay.showInterstitialAd(activity, forwardListener, true, adPriority);
                }
            } else {
                // Already loaded with no splash requested: shown at once with force set to true.
                adDisplay.showInterstitialAd(activity, forwardListener, true, adPriority);
            }
        } else {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    /**
     * A loaded reward is shown directly. Otherwise a timed dialog covers the load, and its
     * dismissal tells iLoadAdListener whether it closed with what == 1.
     */
    public void loadAndShowRewardedVideo(VAdListener adListener, @Nullable ILoadAdListener iLoadAdListener) {
        if (isRewardAdLoaded()) {
            showRewardedVideo(adListener);
        } else if (!AdUtil.invalidAdRequest(activity)) {
            try {
                AdDialogFragment dialogFragment = AdDialogFragment.getInstance();
                dialogFragment.setAdLoadingListener(dialog -> {
                    if (iLoadAdListener != null) {
                        iLoadAdListener.onAdClosed(dialog != null && dialog.what == 1);
                    }
                });
                dialogFragment.setAutoDismiss(adTimeout() > 0 ? adTimeout() : 10000);
                dialogFragment.show(activity.getSupportFragmentManager(), "AdDialogFragment");
                // The load listener closes the dialog on close, notifies it and shows the video on
                // load, and reports a display error to adListener.
                loadRewardedVideo(new IAdListenerWrapper(iLoadAdListener) {
                    @Override
                    public void onAdClosed(boolean skipAds) {
                        dialogFragment.onAdClosed();
                        super.onAdClosed(skipAds);
                    }

                    @Override
                    public void onAdLoaded(@NonNull AdEnum adKey, String format) {
                        dialogFragment.onAdLoaded();
                        super.onAdLoaded(adKey, format);
                        showRewardedVideo(adListener);
                    }

                    @Override
                    public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
                        super.onIAdDisplayError(adKey, error);
                        callbackIAdFailed(adListener, error);
                    }
                });
            } catch (Throwable e) {
                callbackIAdFailed(adListener, e.getMessage());
            }
        } else if (adListener != null) {
            callbackIAdFailed(adListener, "Invalid ad request");
        }
    }

    /**
     * Adds a cached house ad only when AdUnitID.FIRST_AD_CACHE is on, a type is given, GAdChecker
     * does not skip, and the user is not premium. A null request adds the house ad with null
     * attributes and a null listener.
     */
    public void loadInHouseAdFromCache(NetDisplayRequest.HouseAd inHouse, ViewGroup adContainer, AdDisplayRequest adRequest) {
        if (AdUnitID.FIRST_AD_CACHE && inHouse != null && !GAdChecker.INSTANCE.skipAdWhitelist() && !isPremiumEnable()) {
            AdAttributes adAttributes = adRequest != null ? adRequest.getAttributes() : null;
            NAdListener mAdListener = adRequest != null ? adRequest.getHouseAdListener() : null;
            // NATIVE_LARGE and BANNER each get their own house-ad method, and every other type,
            // NATIVE_BANNER included, falls to the native-banner default.
            switch (inHouse) {
                case NATIVE_LARGE:
                    MAdUtil.addMAdNative(activity, adContainer, true,
                            adAttributes,
                            mAdListener);
                    break;
                case BANNER:
                    MAdUtil.addMAdBanner(activity, adContainer, true,
                            adAttributes,
                            mAdListener);
                    break;
                default:
                    MAdUtil.addMAdNativeBanner(activity, adContainer, true,
                            adAttributes,
                            mAdListener);
                    break;
            }
        }
    }

    /**
     * Loads with the same preload flag that newInstanceAdDisplay uses. The listener receives
     * nothing if no display object exists.
     */
    public void loadInterstitial(ILoadAdListener adListener) {
        prepareAdInstance();
        if (adDisplay != null)
        adDisplay.loadInterstitial(activity, isPreloadInterstitial(), adListener);
    }
    /**
     * An inner, non-static class, so it can reset the enclosing fragment's mStartTime. Subclasses
     * that override onIAdDisplayed must call super to keep the back-press window and the displayed
     * event.
     */
    public abstract class InterstitialListener extends IAdListener {
        @Override
        public void onIAdDisplayed(@NonNull AdEnum adKey) {
            // Restarting the window here means allowShowAdBackPress counts from the last
            // interstitial shown, not from fragment creation.
            mStartTime = System.currentTimeMillis();
            logEventInterstitialShowed(adKey);
        }
    }

    /**
     * Loads without a listener, so results are seen only through isRewardAdLoaded.
     */
    public void loadRewardedVideo() {
        loadRewardedVideo(null);
    }

    /**
     * Does nothing unless enableFirebaseTracking allows it. The other logging and user-property
     * methods below are gated the same way.
     */
    public void logEvent(String event) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.logEvent(activity, event);
        }
    }

    public void logEvent(String event, Bundle bundle) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.logEvent(activity, event, bundle);
        }
    }

    /**
     * Sends the ad key's name when there is one, otherwise logs the event without a network name.
     */
    public void logEventInterstitialShowed(AdEnum adKey) {
        if (enableFirebaseTracking()) {
            if (adKey != null) {
                FirebaseTrackingUtil.logEventInterstitialShowed(activity, adKey.getName());
            } else {
                FirebaseTrackingUtil.logEventInterstitialShowed(activity);
            }
        }
    }

    /**
     * Gives the fragment its own display object, preloads an interstitial with no listener when
     * preloading is allowed, and clears IS_FRAGMENT so later lifecycle calls pass false.
     */
    public void newInstanceAdDisplay() {
        adDisplay = new SimpleAdDisplay(activity);
        if (isPreloadInterstitial()) {
            adDisplay.loadInterstitial(activity, true, null);
        } else {
            AdLogUtil.logE("AdFragment: isPreloadInterstitial=false");
        }
        IS_FRAGMENT = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the host's display object. One is created here only if that left it null and an
        // activity exists, otherwise prepareAdInstance creates it on the first display call.
        boolean isNonNullOfActivity = activity != null;
        if (isNonNullOfActivity && activity instanceof AdActivity) {
            adDisplay = ((AdActivity) activity).getAdDisplay();
        }

        if (adDisplay == null) {
            if (isNonNullOfActivity) {
                newInstanceAdDisplay();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The display object gets the flag and every registered container before the fragment's
        // own teardown.
        if (adDisplay != null) {
            adDisplay.onDestroy(IS_FRAGMENT, viewMap);
        }
        // Only a manager this fragment obtained itself is destroyed, and clearing the field makes
        // isRewardAdLoaded false and makes showRewardedVideo report failure afterward.
        if (mIsNewRewarded && rewardedVideoManager != null) {
            rewardedVideoManager.adDestroy();
            rewardedVideoManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and resume reach the display object and an owned rewarded manager before the
        // superclass call.
        if (adDisplay != null) {
            adDisplay.onPause(IS_FRAGMENT, viewMap);
        }
        if (mIsNewRewarded && rewardedVideoManager != null) {
            rewardedVideoManager.adPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adDisplay != null) {
            adDisplay.onResume(IS_FRAGMENT, viewMap);
        }
        if (mIsNewRewarded && rewardedVideoManager != null) {
            rewardedVideoManager.adResume();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved state goes through onAdSaveInstanceState, and only an owned rewarded manager also
        // writes to the bundle.
        if (adDisplay != null) {
            adDisplay.onAdSaveInstanceState(IS_FRAGMENT, outState);
        }
        if (mIsNewRewarded && rewardedVideoManager != null) {
            rewardedVideoManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (adDisplay != null) {
            // Restore calls the same saving methods with the restored bundle, which is null when
            // there is no saved state.
            adDisplay.onAdSaveInstanceState(IS_FRAGMENT, savedInstanceState);
        }
        if (mIsNewRewarded && rewardedVideoManager != null) {
            rewardedVideoManager.onSaveInstanceState(savedInstanceState);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Lazy creation without preloading and without touching IS_FRAGMENT, unlike
     * newInstanceAdDisplay.
     */
    public void prepareAdInstance() {
        if (adDisplay == null) {
            adDisplay = new SimpleAdDisplay(activity);
        }
    }

    /**
     * Put container
     *
     */
    public final void putAdContainer(ViewGroup adContainer) {
        try {
            if (adContainer != null) {
                // Key example: a container with hash code 12345 in HomeFragment is stored as
                // "HomeFragment:12345". Null containers are ignored, and any exception is
                // swallowed, so registration never stops a display call.
                String key = getClassTag() + adContainer.hashCode();
                viewMap.put(key, adContainer);
            }
        } catch (Throwable ignore) {
        }
    }

    @SuppressWarnings("unused")
    public boolean resetAnalyticsData() {
        return resetAnalyticsData(false);
    }

    /**
     * Works only while the current time is before ANALYTICS_TIME, which is the period when
     * enableFirebaseTracking is still off. With ANALYTICS_TIME at 0 or less this always returns
     * false. It returns true once the reset call completes, after an optional toast.
     */
    public boolean resetAnalyticsData(boolean notifyToast) {
        if (System.currentTimeMillis() < AdUnitID.ANALYTICS_TIME) {
            try {
                FirebaseTrackingUtil.resetAnalyticsData(activity);
                if (notifyToast) {
                    ToastUtil.show(activity, "Exited");
                }
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public void setUserId(String tag, String userId) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.setUserId(activity, userId);
        }
    }

    public void setUserProperty(String key, String property) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.setUserProperty(activity, key, property);
        }
    }

    public void showAdBackPress(IAdListener adListener) {
        showAdBackPress(adListener, 0);
    }

    /**
     * Uses FAN as the only priority entry. With no display object, a non-null listener gets the
     * error-then-close failure sequence.
     */
    public void showAdBackPress(IAdListener adListener, int extraTime) {
        if (adDisplay != null) {
            adDisplay.showAdBackPress(activity, adListener, extraTime,
                    Collections.singletonList(AdEnum.FAN));
        } else if (adListener != null) {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    @Deprecated
    public void showExitInterstitialAd(ExitIAdListener exitIAdListener) {
        // Forced, with MAD as the only priority entry.
        showInterstitialAd(exitIAdListener, true, Collections.singletonList(AdEnum.MAD));
    }

    public void showForceInterstitialAd(IAdListener adListener) {
        showInterstitialAd(adListener, true);
    }

    public void showInterstitialAd(IAdListener adListener, boolean isForce) {
        showInterstitialAd(adListener, isForce, null);
    }

    /**
     * A null priority list is passed through unchanged to the display object.
     */
    public void showInterstitialAd(IAdListener adListener, boolean isForce, @Nullable List<AdEnum> adPriority) {
        if (adDisplay != null) {
            adDisplay.showInterstitialAd(activity, adListener, isForce, adPriority);
        } else if (adListener != null) {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    public void showRandomInterstitialAd(IAdListener adListener) {
        // Forced when either the back-press window has passed or the display object allows an
        // interstitial now.
        showInterstitialAd(adListener, allowShowAdBackPress(0) || allowShowInterAd());
    }

    /**
     * Requires a manager, which only loadRewardedVideo sets.
     */
    public void showRewardedVideo(VAdListener adListener) {
        if (rewardedVideoManager != null) {
            rewardedVideoManager.showRewardedVideo(activity, adListener);
        } else if (adListener != null) {
            callbackIAdFailed(adListener, "RewardedVideoManager is null");
        }
    }

    /**
     * Non-AdActivity hosts get an immediate dismiss with a null dialog, matching showAdLoading.
     */
    public void showSplashAdLoading(@NonNull AdDialogFragment.AdLoadingListener listener, int layoutId) {
        if (activity instanceof AdActivity) {
            ((AdActivity) activity).showSplashAdLoading(listener, layoutId);
        } else {
            listener.dismiss(null);
        }
    }

    public void loadRewardedVideo(ILoadAdListener adListener) {
        boolean isNonNullOfActivity = activity != null;
        // The host's manager is preferred and marked as not owned, so this fragment does not pause
        // or destroy it.
        if (isNonNullOfActivity && activity instanceof AdActivity) {
            rewardedVideoManager = ((AdActivity) activity).getRewardedVideoManager();
            mIsNewRewarded = false;
        }
        // Falls back to the SimpleRewardedAdManager instance only if no manager is set yet, and
        // marks it owned. A manager from an earlier call is kept when the host is not an
        // AdActivity.
        if (rewardedVideoManager == null && isNonNullOfActivity) {
            rewardedVideoManager = SimpleRewardedAdManager.getInstances(activity);
            mIsNewRewarded = true;
        }
        if (rewardedVideoManager != null) {
            rewardedVideoManager.loadRewardedVideo(activity, adListener);
        }
    }

    /**
     * Default medium style, setting a layout for each of the three renderers. As an instance field
     * initializer it is assigned during construction, before any method that reads it can run.
     */
    private final StyleAdAttributes mStyleNativeMedium = new StyleAdAttributes()
            .setAdMobUnifiedLayoutId(R.layout.ap_ad_unified_native_banner_medium)
            .setPangleLayoutId(R.layout.ap_ad_pangle_native_banner_medium)
            .setMadLayoutId(R.layout.ap_ad_mad_native_banner_medium);
}
