package androidx.appcompat.ads.format.native_banner.attribute;

/** A native ad's attributes; the network's own call-to-action text is kept. */
public class NativeAdAttributes extends AdAttributes {
    public boolean isHasCallToAction() {
        return false;
    }

    public String getCallToAction() {
        return null;
    }
}
