/*
 * Helpers that load ads from this network into a caller's container and fill its native ad views.
 * The addMAd* overloads all end in addMAdView, which checks its input and the cache rules, then
 * starts a loader whose listener receives the container, type, attributes and caller listener.
 * Each failure, whether bad input, a refused cache load or any thrown error, goes to the caller
 * through NAListenerHelper instead of being thrown. The populate methods bind one ad's details to
 * views found by fixed ids in an inflated NativeAdView and register the views that take clicks.
 * adPause and adDestroy act on the NativeAdView these flows leave as the container's first child.
 */
package androidx.appcompat.ads.format.native_banner.mad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.helper.UINativeHelper;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.ads.MAdBitmapWorkerTask;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.MAdNativeLoader;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.MediaView;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

import unnamed.NativeAdLoadListener;

public class MAdUtil {

    /**
     * Only the container's first child is checked, so a NativeAdView at any other index is not
     * destroyed. Any error from onDestroy is swallowed, so teardown never throws to the caller.
     */
    public static void adDestroy(ViewGroup adContainer) {
        if (adContainer == null) return;
        if (adContainer.getChildCount() > 0) {
            try {
                View view = adContainer.getChildAt(0);
                if (view instanceof NativeAdView) {
                    ((NativeAdView) view).onDestroy();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Same first-child lookup as adDestroy, but calls onPause, and errors are swallowed the same
     * way.
     */
    public static void adPause(ViewGroup adContainer) {
        if (adContainer == null) return;
        if (adContainer.getChildCount() > 0) {
            try {
                View view = adContainer.getChildAt(0);
                if (view instanceof NativeAdView) {
                    ((NativeAdView) view).onPause();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Short form that passes null attributes and a null listener, so the load runs with default
     * styling and reports nothing back.
     */
    public static void addMAdBanner(Context context, ViewGroup adContainer, boolean isFromCache) {
        addMAdBanner(context, adContainer, isFromCache, null, null);
    }

    public static void addMAdNative(Context context, ViewGroup adContainer, boolean isFromCache) {
        addMAdNative(context, adContainer, isFromCache, null, null);
    }

    public static void addMAdNativeBanner(Context context, ViewGroup adContainer, boolean isFromCache) {
        addMAdNativeBanner(context, adContainer, isFromCache, null, null);
    }

    /**
     * Short form that always loads fresh (isFromCache false) with the given attributes and
     * listener.
     */
    public static void addMAdBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addMAdBanner(context, adContainer, false, attributes, listener);
    }

    public static void addMAdNative(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addMAdNative(context, adContainer, false, attributes, listener);
    }

    public static void addMAdNativeBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addMAdNativeBanner(context, adContainer, false, attributes, listener);
    }

    public static void addMAdBanner(Context context, ViewGroup adContainer, boolean isFromCache, AdAttributes attributes, NAdListener listener) {
        addMAdView(context, adContainer, NativeType.TYPE_BANNER, isFromCache, attributes, listener);
    }

    public static void addMAdNative(Context context, ViewGroup adContainer, boolean isFromCache, AdAttributes attributes, NAdListener listener) {
        addMAdView(context, adContainer, NativeType.TYPE_NATIVE, isFromCache, attributes, listener);
    }

    public static void addMAdNativeBanner(Context context, ViewGroup adContainer, boolean isFromCache, AdAttributes attributes, NAdListener listener) {
        addMAdView(context, adContainer, NativeType.TYPE_NATIVE_BANNER, isFromCache, attributes, listener);
    }

    /**
     * Uses one layout for both the plain and the styled case.
     */
    public static int getLayoutId(AdAttributes attributes, int kBannerLayout) {
        return getLayoutId(attributes, kBannerLayout, kBannerLayout);
    }

    /**
     * A result of 0 from the attributes means no override, so the caller's layout is the fallback.
     * For example, null or non-style attributes, or style attributes that return 0, all give
     * viewLayout; a nonzero id from getAppMadLayoutId wins.
     */
    public static int getLayoutId(AdAttributes attributes, int viewLayout, int viewStyleLayout) {
        int adLayoutId = 0;
        if (attributes instanceof StyleAdAttributes) {
            StyleAdAttributes styleAdAttributes = (StyleAdAttributes) attributes;
            adLayoutId = styleAdAttributes.getAppMadLayoutId(viewLayout, viewStyleLayout);
        }
        return adLayoutId != 0 ? adLayoutId : viewLayout;
    }

    /**
     * Every outcome is either a started load or an error sent to the listener; nothing is thrown
     * to the caller.
     */
    private static void addMAdView(Context mContext, ViewGroup adContainer, NativeType nativeType, boolean isFromCache, AdAttributes attributes, NAdListener listener) {
        try {
            // Reported with the caller's isFromCache flag and a possibly null container, so
            // NAListenerHelper must cope with a null container here.
            if (mContext == null || adContainer == null || nativeType == null) {
                final String errMessage = "MAD: " + "Context or AdContainer is null";
                NAListenerHelper.setNAdErrorListener(AdEnum.MAD, isFromCache, adContainer, errMessage, listener);
                return;
            }

            // A cache load is refused when first-ad caching is off or the user is premium. A fresh
            // load (isFromCache false) skips this check.
            if (isFromCache && (!AdUnitID.FIRST_AD_CACHE || AdPrefUtil.isPremiumEnable(mContext))) {
                NAListenerHelper.setNAdErrorListener(AdEnum.MAD, true, adContainer, "MAD: Upgraded to premium or FIRST_AD_CACHE=false", listener);
                return;
            }

            // Only banners are auto-rendered by the loader; native and native-banner results are
            // left for the listener to bind, for example through populateNative. The listener
            // keeps the container and attributes so it can place the ad when the load ends.
            new MAdNativeLoader(mContext)
                    .setType(nativeType)
                    .setAutoRender(nativeType == NativeType.TYPE_BANNER)
                    .setAdaptiveBanner(true)
                    .setLoadFromCache(isFromCache)
                    .setAdListener(new NativeAdLoadListener(mContext, adContainer, nativeType, isFromCache, attributes, listener))
                    .load();
        } catch (Throwable t) {
            // Catches any failure while building or starting the loader and hands its message to
            // the same error path.
            NAListenerHelper.setNAdErrorListener(AdEnum.MAD, isFromCache, adContainer, "MAD:" + t.getMessage(), listener);
        }
    }

    /**
     * findViewById returns null for any id the inflated layout lacks, so a layout may leave out
     * any of these views. Only mediaView is null-checked here; the other views go straight to the
     * helpers.
     */
    public static void populateNative(@NonNull NativeAdView nativeAdView, @NonNull NativeMAdDetails details, AdAttributes attributes, @Nullable MAdListener adListener) {
        ImageView icon = nativeAdView.findViewById(R.id.mad_ad_icon);
        TextView advertiser = nativeAdView.findViewById(R.id.mad_ad_advertiser);
        TextView headline = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView body = nativeAdView.findViewById(R.id.mad_ad_body);
        MediaView mediaView = nativeAdView.findViewById(R.id.mad_media_view);
        TextView cta = nativeAdView.findViewById(R.id.mad_ad_cta);

        // Load the nativeAd's icon.
        MAdBitmapWorkerTask.lazyLoadBitmap(details.getIcon(), icon);

        // The cover bitmap is looked up in the disk cache at bind time and passed to setMediaView
        // along with the details.
        if (mediaView != null) {
            // Ad recycling is on only when attributes exist and ask for it; null attributes mean
            // off.
            mediaView.setAdRecycler(attributes != null && attributes.isAdRecycler());

            nativeAdView.setMediaView(mediaView, MAdBitmapWorkerTask.checkDiskCacheForBitmap(nativeAdView.getContext(), details.getCover()), details);
        }

        UINativeHelper.setTextView(advertiser, details.getSponsored());
        // The title and body go through HTML parsing only when the details report them as present;
        // otherwise the views get an empty string.
        UINativeHelper.setTextView(headline, details.nonTitle() ? StringUtil.fromHtml(details.getTitle()) : "");
        UINativeHelper.setTextView(body, details.nonBody() ? StringUtil.fromHtml(details.getBody()) : "");

        // Text is set first, then size and attribute styling are applied over the bound views.
        setCallToAction(cta, details, attributes);
        UINativeHelper.setMediaViewSize(mediaView, attributes);
        UINativeHelper.setAttributesView(attributes, nativeAdView, icon, headline, advertiser, null, null, null, body, cta);

        // Only the icon, media, title and CTA views take clicks; advertiser and body do not. Views
        // missing from the layout enter this list as nulls.
        List<View> clickableViews = Arrays.asList(icon, mediaView, headline, cta);
        nativeAdView.registerListener(clickableViews, details, adListener);
    }

    /**
     * Like populateNative but for a layout without a media view, so no cover is loaded and no
     * media sizing is applied.
     */
    public static void populateNativeBanner(@NonNull NativeAdView nativeAdView, @NonNull NativeMAdDetails details, AdAttributes attributes, @Nullable MAdListener adListener) {
        ImageView icon = nativeAdView.findViewById(R.id.mad_ad_icon);
        TextView advertiser = nativeAdView.findViewById(R.id.mad_ad_advertiser);
        TextView headline = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView body = nativeAdView.findViewById(R.id.mad_ad_body);
        TextView cta = nativeAdView.findViewById(R.id.mad_ad_cta);

        // Load the nativeAd's icon.
        MAdBitmapWorkerTask.lazyLoadBitmap(details.getIcon(), icon);

        UINativeHelper.setTextView(advertiser, details.getSponsored());
        UINativeHelper.setTextView(headline, details.nonTitle() ? StringUtil.fromHtml(details.getTitle()) : "");
        UINativeHelper.setTextView(body, details.nonBody() ? StringUtil.fromHtml(details.getBody()) : "");

        setCallToAction(cta, details, attributes);
        UINativeHelper.setAttributesView(attributes, nativeAdView, icon, headline, advertiser, null, null, null, body, cta);

        // Three click targets here, since there is no media view.
        List<View> clickableViews = Arrays.asList(icon, headline, cta);
        nativeAdView.registerListener(clickableViews, details, adListener);
    }

    /**
     * Resolves the CTA text in priority order: the attribute text if its flag is set and it is
     * non-empty, otherwise the ad's own CTA if present. If both are empty the view is left
     * untouched, so it keeps whatever text the layout had.
     */
    private static void setCallToAction(TextView cta, NativeMAdDetails details, AdAttributes attributes) {
        String callToAction = null;
        if (attributes instanceof NativeAdAttributes) {
            NativeAdAttributes nativeAttributes = (NativeAdAttributes) attributes;
            if (nativeAttributes.isHasCallToAction()) {
                callToAction = nativeAttributes.getCallToAction();
            }
        }

        // An empty attribute string counts as unset, so the ad's CTA still fills in.
        if ((callToAction == null || callToAction.length() == 0) && details.nonCta()) {
            callToAction = details.getCta();
        }

        if (callToAction != null && callToAction.length() > 0) {
            UINativeHelper.setTextView(cta, StringUtil.fromHtml(callToAction));
        }
    }

}
