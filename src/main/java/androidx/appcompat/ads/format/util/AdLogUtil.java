package androidx.appcompat.ads.format.util;

import android.util.Log;

public final class AdLogUtil {
    private static final String TAG = "AdSupport";

    /** On with "adb shell setprop log.tag.AdSupport DEBUG". */
    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logE(String message) {
        Log.e(TAG, message);
    }

    private AdLogUtil() {
    }
}
