package androidx.appcompat.ads.format.native_banner.attribute;

public enum AdNativeSize {
    NATIVE_SMALL, NATIVE_MEDIUM, NATIVE_LARGE
}
