/*
 * Loads an AdMob unified native ad into a caller's container and fills a NativeAdView from the
 * loaded ad. The public size entry points pass through the private sizing overload, which picks
 * the ad unit ID. The loading overload then checks its inputs and starts an AdLoader whose two
 * listeners receive the result. Every failure in that path goes to NAListenerHelper as an error.
 * The populate methods register asset views, fill them with text fallbacks, register revenue and
 * bind the ad last, while getLayoutId picks a layout from style attributes.
 */
package androidx.appcompat.ads.format.native_banner.adm;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.fan.FanAd;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.helper.UINativeHelper;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;
import androidx.appcompat.utils.ListUtil;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import unnamed.AdMobNativeAdListener;
import unnamed.AdMobNativeLoadedListener;

public class AdMobNativeUnifiedUtil {

    /**
     * Picks the unit ID in three steps: start from ADMOB_NATIVE_ID, switch to
     * ADMOB_NATIVE_BANNER_ID for a non-null, non-large size if that ID is valid, then let a valid
     * developer ID win. For example, NATIVE_SMALL with a valid banner ID and an invalid custom ID
     * loads the banner ID.
     */
    private static void addNativeAdUnified(Context context,
                                           ViewGroup adContainer,
                                           AdNativeSize nativeSize,
                                           AdAttributes adAttributes,
                                           NAdListener nAdListener) {
        String validAdUnitId = AdUnitID.ADMOB_NATIVE_ID;
        // A null size keeps the default native ID, just like NATIVE_LARGE.
        if (nativeSize != null && nativeSize != AdNativeSize.NATIVE_LARGE) {
            boolean isValid = AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_NATIVE_BANNER_ID);
            if (isValid) {
                validAdUnitId = AdUnitID.ADMOB_NATIVE_BANNER_ID;
            }
        }

        // Override AdUnitID if set by developer
        boolean hasAdUnitId = adAttributes != null && adAttributes.isHasAdUnitId();
        // An invalid custom ID is ignored without an error, and the earlier choice stands.
        if (hasAdUnitId) {
            String adUnitId = adAttributes.getAdUnitId();
            boolean isValid = AdUnitIDHelper.isValidUnitId(adUnitId);
            if (isValid) {
                validAdUnitId = adUnitId;
            }
        }
        // The default native ID is not validated here; the loading overload checks whichever ID
        // arrives.
        addNativeAdUnified(
                context,
                adContainer,
                validAdUnitId,
                nativeSize,
                adAttributes,
                nAdListener
        );
    }

    // AddNativeAdUnified nativeSize (small, medium, large compatible)
    public static void addNativeAdUnifiedSmall(Context context,
                                               ViewGroup adContainer,
                                               NAdListener nAdListener) {
        // Null attributes mean no custom unit ID and no style or text overrides downstream.
        addNativeAdUnifiedSmall(context, adContainer,null, nAdListener);
    }

    public static void addNativeAdUnifiedMedium(Context context,
                                                ViewGroup adContainer,
                                                NAdListener nAdListener) {
        addNativeAdUnifiedMedium(context, adContainer,null, nAdListener);
    }

    public static void addNativeAdUnifiedLarge(Context context,
                                               ViewGroup adContainer,
                                               NAdListener nAdListener) {
        addNativeAdUnifiedLarge(context, adContainer,null, nAdListener);
    }

    // ADM Native Ads supports all sizes in NativeUnified
    public static void addNativeAdUnifiedSmall(Context context,
                                               ViewGroup adContainer,
                                               AdAttributes adAttributes,
                                               NAdListener nAdListener) {
        // Small and medium both take the native banner ID path when that ID is valid.
        addNativeAdUnified(context, adContainer, AdNativeSize.NATIVE_SMALL,
                adAttributes, nAdListener);
    }

    public static void addNativeAdUnifiedMedium(Context context,
                                                ViewGroup adContainer,
                                                AdAttributes adAttributes,
                                                NAdListener nAdListener) {
        addNativeAdUnified(context, adContainer, AdNativeSize.NATIVE_MEDIUM,
                adAttributes, nAdListener);
    }

    public static void addNativeAdUnifiedLarge(Context context,
                                               ViewGroup adContainer,
                                               AdAttributes adAttributes,
                                               NAdListener nAdListener) {
        // Large never uses the banner ID, only the native ID or a valid custom one.
        addNativeAdUnified(context, adContainer, AdNativeSize.NATIVE_LARGE,
                adAttributes, nAdListener);
    }

    /**
     * Runs the checks in order (null inputs, then unit ID validity) and reports the first failure
     * through the error listener before returning. A success only starts the request, because
     * results arrive later through the two listeners.
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    private static void addNativeAdUnified(Context context,
                                           ViewGroup adContainer,
                                           String adUnitId,
                                           AdNativeSize nativeSize,
                                           AdAttributes adAttributes,
                                           NAdListener nAdListener) {
        try {
            // Set before any check, so error callbacks from the branches below also carry this
            // unit ID.
            NAListenerHelper.setPlacementIdForListener(nAdListener, adUnitId);

            // TextUtils.isEmpty treats both null and "" as missing.
            if (context == null || adContainer == null || TextUtils.isEmpty(adUnitId)) {
                NAListenerHelper.setNAdErrorListener(
                        AdEnum.ADM,
                        adContainer,
                        "ADM (NativeUnified): Context or AdContainer or UnitID must not be null",
                        nAdListener
                );
                return;
            }

            boolean isValidUnitID = AdUnitIDHelper.isValidUnitId(adUnitId);
            if (!isValidUnitID) {
                NAListenerHelper.setNAdErrorListener(
                        AdEnum.ADM,
                        adContainer,
                        "ADM (NativeUnified): UnitID has not been configured or Invalid",
                        nAdListener
                );
                return;
            }

            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

            // The loaded listener gets everything needed to build and populate the view, including
            // size and attributes.
            builder.forNativeAd(new AdMobNativeLoadedListener(context, adContainer, nativeSize, adAttributes, nAdListener));

            // The ad listener only gets the container and callback, and loadAd returns at once
            // because the load is asynchronous.
            builder.withAdListener(new AdMobNativeAdListener(adContainer, nAdListener)).build().loadAd(AdMobUtil.newAdRequest());
        } catch (Throwable e) {
            NAListenerHelper.setNAdErrorListener(
                    AdEnum.ADM,
                    adContainer,
                    "ADM (NativeUnified): " + e.getMessage(),
                    nAdListener
            );
        }
    }

    /**
     * Uses the same ID both as the default and as the fallback for attributes without a layout.
     */
    public static int getLayoutId(AdAttributes adAttributes, int defaultLayoutId) {
        return getLayoutId(adAttributes, defaultLayoutId, defaultLayoutId);
    }

    /**
     * Only StyleAdAttributes can supply a layout, and a 0 from it counts as unset. For example,
     * plain AdAttributes or a style result of 0 both return defaultLayoutId.
     */
    public static int getLayoutId(AdAttributes adAttributes,
                                  int defaultLayoutId,
                                  int layoutIdIfNonAttrs) {
        int setLayoutId = 0;
        if (adAttributes instanceof StyleAdAttributes) {
            StyleAdAttributes attrs = (StyleAdAttributes) adAttributes;
            setLayoutId = attrs.getAppUnifiedLayoutId(defaultLayoutId, layoutIdIfNonAttrs);
        }
        if (setLayoutId == 0) {
            setLayoutId = defaultLayoutId;
        }

        return setLayoutId;
    }

    public static void populateLargeUnifiedNativeAdView(
            NativeAd nativeAd,
            NativeAdView adView,
            AdAttributes adAttributes) {
        // findViewById returns null when the layout lacks an ID, and such nulls are still passed
        // to the setters below.
        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView headlineView = adView.findViewById(R.id.native_ad_headline);
        TextView advertiserView = adView.findViewById(R.id.native_ad_advertiser);
        TextView bodyView = adView.findViewById(R.id.native_ad_body);
        MediaView mediaView = adView.findViewById(R.id.native_ad_media);
        TextView ctaBtn = adView.findViewById(R.id.native_ad_call_to_action);

        // Register the view used for each individual asset
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(ctaBtn);
        adView.setAdvertiserView(advertiserView);

        // Layouts without native_ad_media skip media binding, and the media content is set only
        // after the view is registered.
        if (mediaView != null) {
            adView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        // The headline and other text go through UINativeHelper.setTextView, so how a null value
        // is handled is left to that helper.
        UINativeHelper.setTextView(headlineView, nativeAd.getHeadline());

        // Developer may configured useImageAsIcon
        boolean canUseImageAsIcon = canUseImageAsIcon(adAttributes);
        if (canUseImageAsIcon) {
            setAppIconView(iconView, nativeAd);
        } else {
            UINativeHelper.setAppIconView(iconView, nativeAd.getIcon());
        }

        // The call-to-action text may come from the attributes instead of the ad.
        setCallToAction(ctaBtn, nativeAd, adAttributes);
        // The body falls back to social context when the ad has no body text.
        UINativeHelper.setTextView(bodyView, getBody(nativeAd));
        UINativeHelper.setTextView(advertiserView, nativeAd.getAdvertiser());

        // The media view is sized from the attributes before the shared attribute styling runs.
        // mediaView may be null here.
        UINativeHelper.setMediaViewSize(mediaView, adAttributes);
        // The three null slots fill view parameters this layout does not provide.
        UINativeHelper.setAttributesView(
                adAttributes,
                adView, iconView, headlineView, advertiserView,
                null, null, null,
                bodyView, ctaBtn
        );

        // Register onPaid event
        OnAdRevenueListener.registerAdRevenue(nativeAd);

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Keep the native ad object on the view under a keyed tag
        adView.setTag(268435458, nativeAd);
    }

    /**
     * Works like the large variant, but media is bound only when isMedia is true, and it neither
     * sizes the media view nor sets the tag.
     */
    public static void populateMediumUnifiedNativeAdView(
            NativeAd nativeAd,
            NativeAdView adView,
            boolean isMedia,
            AdAttributes adAttributes) {
        TextView headlineView = adView.findViewById(R.id.native_ad_headline);
        TextView ctaBtn = adView.findViewById(R.id.native_ad_call_to_action);
        TextView bodyView = adView.findViewById(R.id.native_ad_body);
        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView advertiserView = adView.findViewById(R.id.native_ad_advertiser);

        // Register the view used for each individual asset
        adView.setHeadlineView(headlineView);
        adView.setIconView(iconView);
        adView.setCallToActionView(ctaBtn);
        adView.setBodyView(bodyView);
        adView.setAdvertiserView(advertiserView);

        // With isMedia, a layout's native_ad_media shows the media content, as in the large view.
        MediaView mediaView = isMedia ? adView.findViewById(R.id.native_ad_media) : null;
        if (mediaView != null) {
            adView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        // Populate the Native Ad view
        UINativeHelper.setTextView(headlineView, nativeAd.getHeadline());

        // Developer may configured useImageAsIcon
        boolean canUseImageAsIcon = canUseImageAsIcon(adAttributes);
        if (canUseImageAsIcon) {
            setAppIconView(iconView, nativeAd);
        } else {
            UINativeHelper.setAppIconView(iconView, nativeAd.getIcon());
        }

        setCallToAction(ctaBtn, nativeAd, adAttributes);
        UINativeHelper.setTextView(advertiserView, nativeAd.getAdvertiser());
        UINativeHelper.setTextView(bodyView, getBody(nativeAd));

        // No setMediaViewSize call comes before this, unlike the large variant.
        UINativeHelper.setAttributesView(
                adAttributes,
                adView, iconView, headlineView, advertiserView,
                null, null, null,
                bodyView, ctaBtn
        );

        OnAdRevenueListener.registerAdRevenue(nativeAd);

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns true only when attributes exist, the flag is marked as set and its value is true. An
     * unset flag means false even if canUseImageAsIcon() would return true.
     */
    private static boolean canUseImageAsIcon(AdAttributes adAttributes) {
        if (adAttributes != null) {
            boolean hasCanUseImageAsIcon = adAttributes.isHasCanUseImageAsIcon();
            return hasCanUseImageAsIcon && adAttributes.canUseImageAsIcon();
        }
        return false;
    }

    /**
     * Prefers the real icon, falls back to the first large image, and otherwise leaves the icon
     * view untouched. For example, an ad with no icon and two images shows images.get(0).
     */
    private static void setAppIconView(ImageView iconView, NativeAd nativeAd) {
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            UINativeHelper.setAppIconView(iconView, icon);
        } else {
            NativeAd.Image image = null;
            List<NativeAd.Image> images = nativeAd.getImages();
            // ListUtil.nonEmpty keeps a null or empty list from reaching get(0).
            if (ListUtil.nonEmpty(images)) {
                image = images.get(0);
            }
            if (image != null) {
                UINativeHelper.setAppIconView(iconView, image);
            }
        }
    }

    /**
     * A developer's call-to-action text wins only when the attributes are NativeAdAttributes, the
     * flag is set and the text is non-empty. Otherwise the ad's own text is used.
     */
    private static void setCallToAction(TextView ctaBtn, NativeAd nativeAd, AdAttributes adAttributes) {
        String callToAction = null;
        boolean isNativeAdAttributes = adAttributes instanceof NativeAdAttributes;
        if (isNativeAdAttributes) {
            NativeAdAttributes nativeAdAttributes = (NativeAdAttributes) adAttributes;
            boolean hasCallToAction = nativeAdAttributes.isHasCallToAction();
            if (hasCallToAction) {
                callToAction = nativeAdAttributes.getCallToAction();
            }
        }
        // A custom value of "" counts as missing. For example, the flag set with "" still shows
        // nativeAd.getCallToAction().
        if (callToAction == null || callToAction.length() == 0) {
            callToAction = nativeAd.getCallToAction();
        }
        UINativeHelper.setTextView(ctaBtn, callToAction);
    }

    @Nullable
    private static CharSequence getBody(NativeAd nativeAd) {
        String body = nativeAd.getBody();
        if (TextUtils.isEmpty(body)) {
            return getSocialContext(nativeAd);
        }
        return body;
    }

    @Nullable
    private static CharSequence getSocialContext(NativeAd nativeAd) {
        // FanAd.AdBridge is a static field, so a null bridge means there is no social context, and
        // the method returns null.
        FanAd adBridge = FanAd.AdBridge;
        if (adBridge != null) {
            try {
                Bundle extras = nativeAd.getExtras();
                // Any Throwable from reading the extras or the bridge gives null, so body filling
                // never fails here.
                return adBridge.getSocialContext(extras);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

}
