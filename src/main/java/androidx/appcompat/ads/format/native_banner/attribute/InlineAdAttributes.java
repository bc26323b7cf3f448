package androidx.appcompat.ads.format.native_banner.attribute;

/** An inline adaptive banner, no taller than maxAdHeight dp and adWidth dp wide (0: unset). */
public class InlineAdAttributes extends AdAttributes {
    private final int maxAdHeight;
    private final int adWidth;

    public InlineAdAttributes(int maxAdHeight, int adWidth) {
        this.maxAdHeight = maxAdHeight;
        this.adWidth = adWidth;
    }

    public static boolean isInlineAdaptive(AdAttributes attributes) {
        return attributes instanceof InlineAdAttributes;
    }

    public boolean isHasMaxAdHeight() {
        return maxAdHeight > 0;
    }

    public int getMaxAdHeight() {
        return maxAdHeight;
    }

    public boolean isHasAdWidth() {
        return adWidth > 0;
    }

    public int getAdWidth() {
        return adWidth;
    }
}
