package androidx.appcompat.ads.format.util;

import android.content.Context;

/** The premium flag: premium turns the ads off. */
public final class AdPrefUtil {
    private static final String PREFS_NAME = "ap_ads_prefs";
    private static final String KEY_PREMIUM = "premium_enable";

    public static boolean isPremiumEnable(Context context) {
        return context != null && context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PREMIUM, false);
    }

    private AdPrefUtil() {
    }
}
