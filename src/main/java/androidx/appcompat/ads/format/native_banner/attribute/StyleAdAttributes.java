package androidx.appcompat.ads.format.native_banner.attribute;

/** A native ad drawn with the layouts given per network; 0 keeps the network's own layout. */
public class StyleAdAttributes extends NativeAdAttributes {
    private int madLayoutId;
    private int adMobUnifiedLayoutId;
    private int pangleLayoutId;
    private boolean hideMediaView;

    public StyleAdAttributes setMadLayoutId(int layoutId) {
        this.madLayoutId = layoutId;
        return this;
    }

    public StyleAdAttributes setAdMobUnifiedLayoutId(int layoutId) {
        this.adMobUnifiedLayoutId = layoutId;
        return this;
    }

    public StyleAdAttributes setPangleLayoutId(int layoutId) {
        this.pangleLayoutId = layoutId;
        return this;
    }

    public StyleAdAttributes hideMediaView(boolean hideMediaView) {
        this.hideMediaView = hideMediaView;
        return this;
    }

    public boolean isHideMediaView() {
        return hideMediaView;
    }

    /** The AdMob layout set here, else layoutIdIfNonAttrs. */
    public int getAppUnifiedLayoutId(int defaultLayoutId, int layoutIdIfNonAttrs) {
        return adMobUnifiedLayoutId != 0 ? adMobUnifiedLayoutId : layoutIdIfNonAttrs;
    }

    /** The house-ad layout set here, else layoutIdIfNonAttrs. */
    public int getAppMadLayoutId(int defaultLayoutId, int layoutIdIfNonAttrs) {
        return madLayoutId != 0 ? madLayoutId : layoutIdIfNonAttrs;
    }
}
