package androidx.appcompat.ads.format.util;

/** Looks for apps that block ads; none is looked for here, so ads are never skipped. */
public enum GAdChecker {
    INSTANCE;

    public boolean skipAdWhitelist() {
        return false;
    }
}
