package androidx.appcompat.ads.display.format;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.adm.AdMobNativeUnifiedUtil;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.unity.UnityBanner;

import unnamed.LoadAdTask;

/**
 * Fills one container with a banner, rectangle banner, native, native banner or a net request's
 * ad: the networks are tried in priority order, each failure moving on to the next (NAdListenerImpl).
 */
public class DisplayAdFormat extends BaseAdFormat {
    public enum Kind {
        BANNER, RECTANGLE_BANNER, NATIVE, NATIVE_BANNER, NET_REQUEST
    }

    private final Kind kind;

    public DisplayAdFormat(@NonNull Context context, @NonNull Handler handler, @NonNull ViewGroup adContainer, @NonNull Kind kind) {
        super(context, handler, adContainer);
        this.kind = kind;
    }

    @Override
    public void displayAdNetwork() {
        super.displayAdNetwork();
        int index = getAdIndex();
        AdEnum adEnum = getAdPriority().getEnum(index);
        if (adEnum == null) {
            resetAdIndex();
            NAListenerHelper.setNAdErrorListener(AdEnum.NONE, adContainer, "No ad network left to try", getListener());
            return;
        }
        if (adIgnore(adEnum)) {
            setAdIndex(index + 1);
            getHandler().post(new LoadAdTask(this, 1));
            return;
        }
        log(kind.name(), adEnum, index);
        switch (adEnum) {
            case ADM:
                String placementId = admPlacementId();
                if (checkPoint(adEnum, placementId)) {
                    displayAdMob();
                } else {
                    callbackLoadedTooMuch(adEnum, placementId);
                }
                break;
            case MAD:
                displayInHouse();
                break;
            case UNITY:
                displayUnity();
                break;
            default:
                NAListenerHelper.setNAdErrorListener(adEnum, adContainer, adEnum.getName() + " is undefined", mAdListener);
                break;
        }
    }

    private NetDisplayRequest.NetBuilder netBuilder() {
        NetDisplayRequest request = getAdNetRequest();
        return request != null ? request.getBuilder() : new NetDisplayRequest.NetBuilder();
    }

    private boolean isNativeAdMob() {
        if (kind == Kind.NET_REQUEST) {
            NetDisplayRequest.AdMob adMob = netBuilder().getAdMob();
            return adMob == NetDisplayRequest.AdMob.NATIVE_LARGE || adMob == NetDisplayRequest.AdMob.NATIVE_MEDIUM
                    || adMob == NetDisplayRequest.AdMob.NATIVE_SMALL;
        }
        return kind == Kind.NATIVE || kind == Kind.NATIVE_BANNER;
    }

    /** The unit the AdMob helpers will use, which is also the key of its back-off and caps. */
    private String admPlacementId() {
        AdAttributes attributes = getAttributes();
        if (attributes != null && attributes.isHasAdUnitId() && AdUnitIDHelper.isValidUnitId(attributes.getAdUnitId())) {
            return attributes.getAdUnitId();
        }
        if (!isNativeAdMob()) {
            return AdUnitID.ADMOB_SMARTBANNER_ID;
        }
        boolean large = kind == Kind.NATIVE || netBuilder().getAdMob() == NetDisplayRequest.AdMob.NATIVE_LARGE;
        return large || !AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_NATIVE_BANNER_ID) ? AdUnitID.ADMOB_NATIVE_ID : AdUnitID.ADMOB_NATIVE_BANNER_ID;
    }

    private void displayAdMob() {
        Context context = getContext();
        AdAttributes attributes = getAttributes();
        switch (kind) {
            case BANNER:
                AdMobUtil.addSmartBanner(context, adContainer, attributes, mAdListener);
                break;
            case RECTANGLE_BANNER:
                AdMobUtil.addRectangleBanner(context, adContainer, attributes, mAdListener);
                break;
            case NATIVE:
                AdMobNativeUnifiedUtil.addNativeAdUnifiedLarge(context, adContainer, attributes, mAdListener);
                break;
            case NATIVE_BANNER:
                AdMobNativeUnifiedUtil.addNativeAdUnifiedMedium(context, adContainer, attributes, mAdListener);
                break;
            default:
                switch (netBuilder().getAdMob()) {
                    case FLUID:
                        AdMobUtil.addFluidBanner(context, adContainer, attributes, mAdListener);
                        break;
                    case MEDIUM_RECTANGLE:
                        AdMobUtil.addRectangleBanner(context, adContainer, attributes, mAdListener);
                        break;
                    case LARGE_BANNER:
                        AdMobUtil.addLargeBanner(context, adContainer, attributes, mAdListener);
                        break;
                    case NATIVE_LARGE:
                        AdMobNativeUnifiedUtil.addNativeAdUnifiedLarge(context, adContainer, attributes, mAdListener);
                        break;
                    case NATIVE_MEDIUM:
                        AdMobNativeUnifiedUtil.addNativeAdUnifiedMedium(context, adContainer, attributes, mAdListener);
                        break;
                    case NATIVE_SMALL:
                        AdMobNativeUnifiedUtil.addNativeAdUnifiedSmall(context, adContainer, attributes, mAdListener);
                        break;
                    default:
                        AdMobUtil.addSmartBanner(context, adContainer, attributes, mAdListener);
                        break;
                }
                break;
        }
    }

    private void displayInHouse() {
        Context context = getContext();
        AdAttributes attributes = getAttributes();
        NetDisplayRequest.HouseAd houseAd = kind == Kind.NET_REQUEST ? netBuilder().getInHouse()
                : kind == Kind.BANNER ? NetDisplayRequest.HouseAd.BANNER
                : kind == Kind.NATIVE_BANNER ? NetDisplayRequest.HouseAd.NATIVE_BANNER : NetDisplayRequest.HouseAd.NATIVE_LARGE;
        switch (houseAd) {
            case BANNER:
                MAdUtil.addMAdBanner(context, adContainer, false, attributes, mAdListener);
                break;
            case NATIVE_LARGE:
                MAdUtil.addMAdNative(context, adContainer, false, attributes, mAdListener);
                break;
            default:
                MAdUtil.addMAdNativeBanner(context, adContainer, false, attributes, mAdListener);
                break;
        }
    }

    private void displayUnity() {
        UnityBanner bridge = UnityBanner.AdBridge;
        Context context = getContext();
        if (bridge == null || context == null || isNativeAdMob()) {
            NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer, "UNITY: no banner for this container", mAdListener);
        } else if (kind == Kind.RECTANGLE_BANNER) {
            bridge.addRectangleBanner(context, adContainer, getAttributes(), mAdListener);
        } else if (kind == Kind.NET_REQUEST && netBuilder().getUnity() != NetDisplayRequest.Unity.BANNER) {
            if (netBuilder().getUnity() == NetDisplayRequest.Unity.LARGE_BANNER) {
                bridge.addLargeBanner(context, adContainer, getAttributes(), mAdListener);
            } else {
                bridge.addRectangleBanner(context, adContainer, getAttributes(), mAdListener);
            }
        } else {
            bridge.addBanner(context, adContainer, getAttributes(), mAdListener);
        }
    }
}
