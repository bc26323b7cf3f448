package androidx.appcompat.ads.format.native_banner.attribute;

/** How a banner or native ad is asked for and shown; what is not set is left to the defaults. */
public class AdAttributes {
    private String adUnitId;

    public AdAttributes setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public boolean isHasAdUnitId() {
        return adUnitId != null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Whether the ad's first image may stand in for a missing icon: not set here. */
    public boolean isHasCanUseImageAsIcon() {
        return false;
    }

    public boolean canUseImageAsIcon() {
        return false;
    }

    /** Whether the ad is a row of a list. */
    public boolean isAdRecycler() {
        return false;
    }
}
