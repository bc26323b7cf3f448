package androidx.appcompat.ads.format.native_banner.helper;

import androidx.appcompat.ads.AdEnum;

import java.util.List;

public final class UIPopulateHelper {
    public static boolean adIgnored(List<AdEnum> ignored, AdEnum adEnum) {
        return ignored != null && ignored.contains(adEnum);
    }

    /** An empty or missing list accepts every network. */
    public static boolean adAccept(List<AdEnum> accepted, AdEnum adEnum) {
        return accepted == null || accepted.isEmpty() || accepted.contains(adEnum);
    }

    private UIPopulateHelper() {
    }
}
