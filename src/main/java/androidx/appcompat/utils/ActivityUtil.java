package androidx.appcompat.utils;

import android.app.Activity;

public class ActivityUtil {
    public static boolean isDead(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isRunning(Activity activity) {
        return !isDead(activity);
    }
}
