package androidx.appcompat.ads.format.native_banner.attribute;

/** An adaptive banner that opens large and collapses to the given edge. */
public class CollapsibleAdAttributes extends AdAttributes {
    public enum Position {
        TOP, BOTTOM
    }

    private final Position position;
    private final Boolean firstAdRequestCollapsible;

    public CollapsibleAdAttributes(Position position, Boolean firstAdRequestCollapsible) {
        this.position = position;
        this.firstAdRequestCollapsible = firstAdRequestCollapsible;
    }

    public static boolean isCollapsible(AdAttributes attributes) {
        return attributes instanceof CollapsibleAdAttributes;
    }

    public boolean isHasPosition() {
        return position != null;
    }

    public Position getPosition() {
        return position;
    }

    public boolean isHasFirstAdRequestCollapsible() {
        return firstAdRequestCollapsible != null;
    }

    public boolean isFirstAdRequestCollapsible() {
        return firstAdRequestCollapsible != null && firstAdRequestCollapsible;
    }
}
