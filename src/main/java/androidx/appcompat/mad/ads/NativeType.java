package androidx.appcompat.mad.ads;

public enum NativeType {
    TYPE_NATIVE, TYPE_NATIVE_BANNER, TYPE_BANNER
}
