/*
 * Builds Google Mobile Ads banners for a caller's container and pauses, resumes or destroys the ad
 * view already placed in one. Each public add method picks a fixed AdSize or the adaptive path,
 * then a private loader resolves the unit id, checks its inputs, creates an AdView, attaches a
 * BannerAdListener and starts an asynchronous load. Errors reach the NAdListener through
 * NAListenerHelper instead of being thrown. Adaptive sizes come from the display or window width
 * in dp and fall back to BANNER when no usable size results. Static helpers also build ad
 * requests, with optional collapsible extras, and set the global test device list.
 */
package androidx.appcompat.ads.format.native_banner.adm;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.CollapsibleAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.InlineAdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import unnamed.BannerAdListener;

public class AdMobUtil {

    // Banner type passed to BannerAdListener
    private static final int AD_BANNER = 0;
    /**
     * Passed to BannerAdListener by the adaptive loader, while AD_BANNER comes from the fixed-size
     * loader, so the listener can tell which path created the view.
     */
    private static final int AD_ADAPTIVE_BANNER = 1;

    // ==========================================================================
    // Destroy
    // ==========================================================================

    public static void adDestroy(ViewGroup adContainer) {
        // Only the child at index 0 is examined. A null or empty container does nothing, and a
        // first child of any other type is left untouched.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            try {
                View childView = adContainer.getChildAt(0);
                if (childView instanceof AdView) {
                    AdView adView = (AdView) childView;
                    adView.destroy();
                } else if (childView instanceof AdManagerAdView) {
                    AdManagerAdView managerAdView = (AdManagerAdView) childView;
                    managerAdView.destroy();
                } else if (childView instanceof NativeAdView) {
                    NativeAdView nativeAdView = (NativeAdView) childView;
                    nativeAdView.destroy();
                }
            } catch (Throwable e) {
                // Ignore
            }
        }
    }

    // ==========================================================================
    // Error message
    // ==========================================================================

    public static String adErrorMessage(AdError error) {
        // A null error yields "unknown"; otherwise the SDK error's own string form is returned.
        return error != null ? error.toString() : "unknown";
    }

    // ==========================================================================
    // Pause
    // ==========================================================================

    public static void adPause(ViewGroup adContainer) {
        // Uses the same index-0 lookup as adDestroy. NativeAdView is not handled here, so a native
        // ad in the container is not paused.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            try {
                View childView = adContainer.getChildAt(0);
                if (childView instanceof AdView) {
                    AdView adView = (AdView) childView;
                    adView.pause();
                } else if (childView instanceof AdManagerAdView) {
                    AdManagerAdView managerAdView = (AdManagerAdView) childView;
                    managerAdView.pause();
                }
            } catch (Throwable e) {
                // Ignore
            }
        }
    }

    // ==========================================================================
    // Resume
    // ==========================================================================

    public static void adResume(ViewGroup adContainer) {
        // Mirrors adPause, so only AdView and AdManagerAdView children are resumed.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            try {
                View childView = adContainer.getChildAt(0);
                if (childView instanceof AdView) {
                    AdView adView = (AdView) childView;
                    adView.resume();
                } else if (childView instanceof AdManagerAdView) {
                    AdManagerAdView managerAdView = (AdManagerAdView) childView;
                    managerAdView.resume();
                }
            } catch (Throwable e) {
                // Ignore
            }
        }
    }

    // ==========================================================================
    // Smart Banner
    // ==========================================================================

    public static void addSmartBanner(final Context context,
                               final ViewGroup adContainer,
                               final NAdListener listener) {
        // With null attributes the default unit id and the anchored adaptive size are used.
        addSmartBanner(context, adContainer, null, listener);
    }

    public static void addSmartBanner(final Context context,
                               final ViewGroup adContainer,
                               final AdAttributes adAttributes,
                               final NAdListener listener) {
        // Smart banners are loaded as adaptive banners; no fixed smart-banner size is requested.
        addAdMobAdaptiveBanner(context, adContainer, adAttributes, listener);
    }

    // ==========================================================================
    // Rectangle Banner
    // ==========================================================================

    public static void addRectangleBanner(final Context context,
                                   final ViewGroup adContainer,
                                   final NAdListener listener) {
        addRectangleBanner(context, adContainer, null, listener);
    }

    public static void addRectangleBanner(final Context context,
                                   final ViewGroup adContainer,
                                   final AdAttributes adAttributes,
                                   final NAdListener listener) {
        // MEDIUM_RECTANGLE is the fixed 300x250 dp size, and the unit id is resolved from the
        // attributes as for every fixed-size banner.
        addAdMobBanner(context, adContainer, AdSize.MEDIUM_RECTANGLE, adAttributes, listener);
    }

    // ==========================================================================
    // Large Banner
    // ==========================================================================

    public static void addLargeBanner(final Context context,
                               final ViewGroup adContainer,
                               final NAdListener listener) {
        addLargeBanner(context, adContainer, null, listener);
    }

    public static void addLargeBanner(final Context context,
                               final ViewGroup adContainer,
                               final AdAttributes adAttributes,
                               final NAdListener listener) {
        // LARGE_BANNER is the fixed 320x100 dp size.
        addAdMobBanner(context, adContainer, AdSize.LARGE_BANNER, adAttributes, listener);
    }

    // ==========================================================================
    // Fluid Banner
    // ==========================================================================

    public static void addFluidBanner(final Context context,
                               final ViewGroup adContainer,
                               final NAdListener listener) {
        addFluidBanner(context, adContainer, null, listener);
    }

    public static void addFluidBanner(final Context context,
                               final ViewGroup adContainer,
                               final AdAttributes adAttributes,
                               final NAdListener listener) {
        // FLUID lets the SDK set the height to fit the creative, unlike the fixed sizes above.
        addAdMobBanner(context, adContainer, AdSize.FLUID, adAttributes, listener);
    }

    // ==========================================================================
    // Internal: Add AdMob Banner
    // ==========================================================================

    /**
     * Add AdMob Banner Code.
     */
    private static void addAdMobBanner(
            final Context context,
            final ViewGroup adContainer,
            final AdSize size,
            final AdAttributes adAttributes,
            final NAdListener listener) {

        // Default UnitId:
        String unitId = AdUnitID.ADMOB_SMARTBANNER_ID;

        // Get UnitId from adAttributes:
        if (adAttributes != null && adAttributes.isHasAdUnitId()) {
            // A unit id from the attributes replaces the default only when it passes
            // isValidUnitId; an invalid one falls back to ADMOB_SMARTBANNER_ID without any error
            // being reported.
            String attributesUnitId = adAttributes.getAdUnitId();
            // Check Valid Unit ID
            if (AdUnitIDHelper.isValidUnitId(attributesUnitId)) {
                unitId = attributesUnitId;
            }
        }

        // Add AdMob Banner
        addAdMobBanner(context, adContainer, size, unitId, adAttributes, listener);
    }

    /**
     * Add AdMob Banner Code.
     */
    private static void addAdMobBanner(
            final Context context,
            final ViewGroup adContainer,
            final AdSize size,
            final String unitId,
            final AdAttributes adAttributes,
            final NAdListener listener) {
        // The whole body is inside the try, so an exception from AdView construction,
        // configuration or loadAd also becomes an error callback instead of propagating.
        try {
            // 必须设置一下
            NAListenerHelper.setPlacementIdForListener(listener, unitId);
            // The placement id is set before validation, so the error callbacks below also carry
            // the unit id. A null context or container, or an empty id, stops here.
            if (context == null || adContainer == null || TextUtils.isEmpty(unitId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (Banner): Context or AdContainer or UnitID must not be null", listener);
                return;
            }

            // Check unitId
            if (!AdUnitIDHelper.isValidUnitId(unitId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (Banner): UnitID has not been configured or Invalid", listener);
                return;
            }

            // Create
            final AdView adView = new AdView(context);
            adView.setAdSize(size);
            adView.setAdUnitId(unitId);
            // The listener gets the container, the view and the banner type, so whatever happens
            // after the load finishes or fails is handled there; this method returns before any
            // result arrives.
            adView.setAdListener(new BannerAdListener(adAttributes, adContainer, adView, listener, AD_BANNER));

            // Request
            AdRequest adRequest = AdMobUtil.newAdRequest();
            // loadAd is asynchronous, and its outcome reaches the caller only through the
            // BannerAdListener set above.
            adView.loadAd(adRequest);
        } catch (Throwable e) {
            // getMessage() can be null, which gives "ADM (Banner): null".
            NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (Banner): " + e.getMessage(), listener);
        }
    }

    /**
     * Add AdMob Adaptive Banner Code.
     */
    private static void addAdMobAdaptiveBanner(
            final Context context,
            final ViewGroup adContainer,
            final AdAttributes adAttributes,
            final NAdListener listener) {

        // Default UnitId:
        String unitId = AdUnitID.ADMOB_SMARTBANNER_ID;

        // Get UnitId from adAttributes:
        if (adAttributes != null && adAttributes.isHasAdUnitId()) {
            // Uses the same fallback as the fixed-size path: an attribute id that fails validation
            // is ignored in favour of the default.
            String attributesUnitId = adAttributes.getAdUnitId();
            // Check Valid Unit ID
            if (AdUnitIDHelper.isValidUnitId(attributesUnitId)) {
                unitId = attributesUnitId;
            }
        }

        // Add AdMob Adaptive Banner
        addAdMobAdaptiveBanner(context, adContainer, unitId, adAttributes, listener);
    }

    /**
     * Add AdMob Adaptive Banner Code.
     */
    private static void addAdMobAdaptiveBanner(
            final Context context,
            final ViewGroup adContainer,
            final String unitId,
            final AdAttributes adAttributes,
            final NAdListener listener){
        try {
            // PlacementId
            NAListenerHelper.setPlacementIdForListener(listener, unitId);
            // These checks and their error messages match the fixed-size loader, tagged
            // AdaptiveBanner instead.
            if (context == null || adContainer == null || TextUtils.isEmpty(unitId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (AdaptiveBanner): Context or AdContainer or UnitID must not be null", listener);
                return;
            }

            // Check unitId
            if (!AdUnitIDHelper.isValidUnitId(unitId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (AdaptiveBanner): UnitID has not been configured or Invalid", listener);
                return;
            }

            // Create
            final AdView adView = new AdView(context);
            adView.setAdUnitId(unitId);
            // The size is computed once from the current width when the view is created; a later
            // change in width does not resize this view.
            adView.setAdSize(getAdaptiveBannerAdSize(context, adAttributes));
            adView.setAdListener(new BannerAdListener(adAttributes, adContainer, adView, listener, AD_ADAPTIVE_BANNER));

            // Request
            if (CollapsibleAdAttributes.isCollapsible(adAttributes)) {
                AdRequest adRequest = AdMobUtil.newAdRequest((CollapsibleAdAttributes) adAttributes);
                adView.loadAd(adRequest);
            } else {
                AdRequest adRequest = AdMobUtil.newAdRequest();
                adView.loadAd(adRequest);
            }
        } catch (Throwable e) {
            // As in the fixed loader, a null exception message appears as "null" in the error
            // text.
            NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (AdaptiveBanner): " + e.getMessage(), listener);
        }
    }

    // ==========================================================================
    // Adaptive Banner Size
    // ==========================================================================

    public static AdSize getAdaptiveBannerAdSize(Context context, AdAttributes adAttributes) {
        AdSize adSize;
        // Inline attributes choose among three cases in order. For example, maxHeight 50 with
        // adWidth 300 takes the height-capped branch and ignores adWidth. maxHeight 20 with
        // adWidth 300 uses the explicit 300 dp width. With neither set, the screen width is used.
        // Any attributes that are not inline get an anchored size.
        if (InlineAdAttributes.isInlineAdaptive(adAttributes)) {
            InlineAdAttributes inlineAdAttributes = (InlineAdAttributes) adAttributes;
            int maxHeight = inlineAdAttributes.isHasMaxAdHeight() ? inlineAdAttributes.getMaxAdHeight() : 0;
            int adWidth = inlineAdAttributes.isHasAdWidth() ? inlineAdAttributes.getAdWidth() : 0;
            // A height below 32, including the 0 used when none is set, counts as no height limit.
            if (maxHeight >= 32) {
                adSize = getInlineAdaptiveBannerAdSize(context, maxHeight);
            } else if (adWidth > 0) {
                adSize = getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth);
            } else {
                adSize = getCurrentOrientationInlineAdaptiveBannerAdSize(context);
            }
        } else {
            adSize = getAnchoredAdaptiveBannerAdSize(context);
        }
        return adSize;
    }

    //  ==========================================================================
    //  Adaptive Banner Size - Anchored Adaptive Banner
    //  ==========================================================================

    /**
     * Get Anchored Adaptive Banner Ad Size.
     */
    public static AdSize getAnchoredAdaptiveBannerAdSize(Context context) {
        // The width is in dp. A result of 0, from missing metrics or an exception, skips the SDK
        // call and leads to the BANNER fallback.
        int adWidth = AdMobUtil.getAdWidth(context);
        AdSize adSize = null;
        if (adWidth > 0) {
            try {
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            } catch (Throwable ignore) {
                // Fall back to BANNER
            }
        }
        // Null, INVALID or a failed SDK call all give BANNER, the fixed 320x50 dp size, so callers
        // never receive null.
        return (adSize != null) && (adSize != AdSize.INVALID) ? adSize : AdSize.BANNER;
    }

    //  ==========================================================================
    //  Adaptive Banner Size - Inline Adaptive Banner
    //  ==========================================================================

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context) {
        // Unlike the anchored size, this inline size can be taller than a standard banner, up to
        // the SDK's limit for the current orientation.
        int adWidth = AdMobUtil.getAdWidth(context);
        AdSize adSize = null;
        if (adWidth > 0) {
            try {
                adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth);
            } catch (Throwable ignore) {
                // Fall back to BANNER
            }
        }
        return (adSize != null) && (adSize != AdSize.INVALID) ? adSize : AdSize.BANNER;
    }

    /**
     * The caller's value is used directly as the dp width with no screen measurement; zero or a
     * negative value returns BANNER.
     */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int maxWidth) {
        AdSize adSize = null;
        if (maxWidth > 0) {
            try {
                adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, maxWidth);
            } catch (Throwable ignore) {
                // Fall back to BANNER
            }
        }
        return (adSize != null) && (adSize != AdSize.INVALID) ? adSize : AdSize.BANNER;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(Context context, int maxHeight) {
        // The width comes from the screen while the caller supplies only the height cap, so the ad
        // spans the full window width.
        int adWidth = AdMobUtil.getAdWidth(context);
        AdSize adSize = null;
        if (adWidth > 0) {
            try {
                // This SDK call takes no context, because width and maximum height are both given
                // explicitly.
                adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, maxHeight);
            } catch (Throwable ignore) {
                // Fall back to BANNER
            }
        }
        return (adSize != null) && (adSize != AdSize.INVALID) ? adSize : AdSize.BANNER;
    }

    // ==========================================================================
    // newAdRequest
    // ==========================================================================

    public static AdRequest newAdRequest(CollapsibleAdAttributes adAttributes) {
        // Null attributes or no position produce a plain request, the same as newAdRequest().
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if (adAttributes != null) {
            CollapsibleAdAttributes.Position position = adAttributes.isHasPosition() ? adAttributes.getPosition() : null;
            if (position != null) {
                // Any position other than TOP is sent as "bottom".
                String collapsible = position == CollapsibleAdAttributes.Position.TOP ? "top" : "bottom";
                Bundle extras = new Bundle();
                extras.putString("collapsible", collapsible);
                if (adAttributes.isHasFirstAdRequestCollapsible() && adAttributes.isFirstAdRequestCollapsible()) {
                    // A fresh random id is generated on each call, so every request built with
                    // this flag gets a distinct collapsible_request_id.
                    extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                }

                // The extras are attached for the AdMob adapter class, so they apply to this
                // request only.
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
        }
        return adRequestBuilder.build();
    }

    public static AdRequest newAdRequest() {
        // Builds a request with no extras or targeting, used for all non-collapsible loads.
        return new AdRequest.Builder().build();
    }

    @Deprecated
    private static Bundle getEEAExtras() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    public static void addTestDevice(@Nullable String testDeviceId) {
        // A null id is ignored and the configuration is left unchanged, while a single id is
        // wrapped in a one-element list.
        if (testDeviceId != null) {
            addTestDevices(Collections.singletonList(testDeviceId));
        }
    }

    /**
     * A new builder starts from default values, so this replaces the whole global request
     * configuration; settings made earlier through MobileAds.setRequestConfiguration are not
     * carried over.
     */
    public static void addTestDevices(@Nullable List<String> testDeviceIds) {
        // Update RequestConfiguration
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);
    }

    /**
     * Converts pixels to dp with truncation. For example, 1080 px at density 2.75 gives 392 dp.
     * Missing resources, missing metrics or any exception return 0, which every size helper treats
     * as a reason to use BANNER.
     */
    public static int getAdWidth(Context context) {
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    int adWidthPixels = displayMetrics.widthPixels;
                    // On API 30 and above the current window bounds replace the display width, so
                    // a split-screen window gets a narrower ad.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        adWidthPixels = getAdWidthPixels(context, adWidthPixels);
                    }
                    return (int) (adWidthPixels / displayMetrics.density);
                }
            }
            return 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Returns the current window's width in pixels when it is positive. Otherwise, including a
     * null WindowManager or an exception, the passed-in width comes back unchanged; for example, a
     * bounds width of 0 with a fallback of 1080 returns 1080.
     */
    @TargetApi(30)
    public static int getAdWidthPixels(Context context, int adWidthPixels) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowMetrics windowMetrics = windowManager != null ? windowManager.getCurrentWindowMetrics() : null;
            if (windowMetrics != null) {
                int width = windowMetrics.getBounds().width();
                if (width > 0) {
                    adWidthPixels = width;
                }
            }
        } catch (Throwable e) {
            // Ignore
        }
        return adWidthPixels;
    }

}
