package androidx.appcompat.mad.api;

import android.content.Context;

/** How long the house-ad list may be served from the cache, as the server last said. */
public final class MAdRequestUtil {
    private static final String PREFS_NAME = "mad_request";
    private static final String KEY_TTL = "ttl_ms";

    public static long getRequestTtl(Context context, long defaultTtl) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_TTL, defaultTtl);
    }

    static void saveRequestTtl(Context context, long ttl) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_TTL, ttl).apply();
    }

    private MAdRequestUtil() {
    }
}
