package androidx.appcompat.ads;

import androidx.annotation.Nullable;

/** The ad networks; NONE and DEFAULT name no network. */
public enum AdEnum {
    ADM("AdMob"),
    MAD("MAd"),
    PANGLE("Pangle"),
    UNITY("Unity"),
    FAN("Facebook"),
    NONE("None"),
    DEFAULT("Default");

    private final String name;

    AdEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** True for a real network. */
    public static boolean verifyAdNetwork(@Nullable AdEnum adEnum) {
        return adEnum != null && adEnum != NONE && adEnum != DEFAULT;
    }
}
