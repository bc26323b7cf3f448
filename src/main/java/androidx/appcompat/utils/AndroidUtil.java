package androidx.appcompat.utils;

import android.content.Context;

public class AndroidUtil {
    /** A screen of 600 dp or more on its shorter side. */
    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
