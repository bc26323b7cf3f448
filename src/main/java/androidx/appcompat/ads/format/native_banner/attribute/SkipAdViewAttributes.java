package androidx.appcompat.ads.format.native_banner.attribute;

/** The loaded ad is handed to the listener instead of being put into the container. */
public class SkipAdViewAttributes extends NativeAdAttributes {
    public static boolean skipAdView(AdAttributes attributes) {
        return attributes instanceof SkipAdViewAttributes;
    }
}
