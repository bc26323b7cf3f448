package androidx.appcompat.event_tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Events, user id and properties for Firebase Analytics. */
public final class FirebaseTrackingUtil {
    private static final String EVENT_INTERSTITIAL_SHOWED = "interstitial_showed";
    private static final String PARAM_AD_NAME = "ad_name";

    public static void logEvent(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logEvent(Context context, String event, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    public static void logEventInterstitialShowed(Context context) {
        logEvent(context, EVENT_INTERSTITIAL_SHOWED);
    }

    public static void logEventInterstitialShowed(Context context, String adName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AD_NAME, adName);
        logEvent(context, EVENT_INTERSTITIAL_SHOWED, bundle);
    }

    public static void resetAnalyticsData(Context context) {
        FirebaseAnalytics.getInstance(context).resetAnalyticsData();
    }

    public static void setUserId(Context context, String userId) {
        FirebaseAnalytics.getInstance(context).setUserId(userId);
    }

    public static void setUserProperty(Context context, String key, String property) {
        FirebaseAnalytics.getInstance(context).setUserProperty(key, property);
    }

    private FirebaseTrackingUtil() {
    }
}
