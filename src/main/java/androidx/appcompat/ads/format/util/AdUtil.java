package androidx.appcompat.ads.format.util;

import android.app.Activity;
import android.content.Context;

public final class AdUtil {
    /** No ad is asked for without a context, for a closing activity, or for premium users. */
    public static boolean invalidAdRequest(Context context) {
        return context == null || isDead(context) || AdPrefUtil.isPremiumEnable(context);
    }

    /** No ad is shown without a context, over a closing activity, or to premium users. */
    public static boolean invalidShowAd(Context context) {
        return invalidAdRequest(context);
    }

    private static boolean isDead(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private AdUtil() {
    }
}
