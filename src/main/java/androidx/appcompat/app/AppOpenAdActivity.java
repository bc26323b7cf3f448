package androidx.appcompat.app;

import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.util.AdPrefUtil;

/**
 * Shows the app-open ad when the app comes back to the foreground, unless the return was asked to
 * be skipped (the app left for a picker or a permission screen of its own).
 */
public class AppOpenAdActivity extends InAppUpdateActivity {
    private static int startedActivities;
    private static boolean wentToBackground;
    private static boolean skipComeback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AdPrefUtil.isPremiumEnable(this)) {
            AppOpenAdManager.getInstances().loadAppOpenAd(getApplicationContext());
        }
    }

    /** The next return to the foreground shows no app-open ad. */
    public void skipAppOpenAdComeback() {
        skipComeback = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (startedActivities++ == 0 && wentToBackground) {
            wentToBackground = false;
            if (skipComeback) {
                skipComeback = false;
            } else if (!AdPrefUtil.isPremiumEnable(this)) {
                onAppComeback();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--startedActivities == 0 && !isChangingConfigurations()) {
            wentToBackground = true;
        }
    }

    /** Shows the app-open ad if one is loaded, and loads the next one. */
    protected void onAppComeback() {
        AppOpenAdManager manager = AppOpenAdManager.getInstances();
        manager.show(this, null);
        manager.loadAppOpenAd(getApplicationContext());
    }
}
