/* Stand-in for the Adjust SDK (not served here): it accepts config and events and logs them. */
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public final class Adjust {
    static final String TAG = "Adjust";
    private static boolean enabled = true;

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "started: " + config);
    }

    public static void trackEvent(AdjustEvent event) {
        if (enabled) {
            Log.i(TAG, "event: " + event);
        }
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (enabled) {
            Log.i(TAG, "ad revenue: " + adRevenue);
        }
    }

    public static void setEnabled(boolean enabled) {
        Adjust.enabled = enabled;
        Log.i(TAG, "enabled: " + enabled);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setReferrer(String referrer, Context context) {
        Log.i(TAG, "referrer: " + referrer);
    }
}
