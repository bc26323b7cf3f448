/*
 * Starts ad SDKs: the Google Mobile Ads SDK directly, and two bridge SDKs by reflection on class
 * names, so the app still runs when those classes are absent. A static flag makes the Mobile Ads
 * start run once per process unless it fails or is reset. The reset methods clear that flag and
 * call each bridge's own resetInitializeSDK, which lets a later init call run again.
 */
package androidx.appcompat.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdMobInitListener;

public final class AppSupportSdk {

    /**
     * Set before initialize is tried and cleared again if it throws, so only a failed start can be
     * retried without a reset.
     */
    private static final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private static final String PANGLE_SDK_CLASS_NAME = "com.android.ads.bridge.pangle.PangleSdk";
    private static final String UNITY_SDK_CLASS_NAME = "com.android.ads.bridge.unity.UnitySdk";

    public static synchronized void initAdMobSdk(@NonNull final Context context) {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        try {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.log("Initializing AdMobSDK");
            }
            // Starts the SDK with a completion listener, then mutes ad audio for the whole app.
            MobileAds.initialize(context, new AdMobInitListener());
            MobileAds.setAppMuted(true);
        } catch (Throwable t) {// NOSONAR
            isMobileAdsInitializeCalled.set(false);
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Initialize AdMobSDK failed: " + t.getMessage());
            }
        }
    }

    public static void initMAdSdk(@NonNull Context context) {
        // you can add some Ad sdk
    }

    public static synchronized void initPangleSdk(@NonNull final Context context) {
        try {
            // Looks up the bridge class by name and calls its static initPangleSdk(Context); any
            // failure, including a missing class, is swallowed.
            Class<?> cls = Class.forName(PANGLE_SDK_CLASS_NAME);
            Method initSdk = cls.getDeclaredMethod("initPangleSdk", Context.class);
            initSdk.setAccessible(true);
            initSdk.invoke(null, context);
        } catch (Throwable ignore) {
            // ignore
        }
    }

    public static synchronized void initUnitySdk(@NonNull final Context context) {
        try {
            // Same reflective call for the other bridge's static initUnitySdk(Context).
            Class<?> cls = Class.forName(UNITY_SDK_CLASS_NAME);
            Method initSdk = cls.getDeclaredMethod("initUnitySdk", Context.class);
            initSdk.setAccessible(true);
            initSdk.invoke(null, context);
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * allow initialize PangleSdk for the second time
     */
    public static void resetInitializePangleSdk() {
        try {
            Class<?> cls = Class.forName(PANGLE_SDK_CLASS_NAME);
            Method resetInitializeSDK = cls.getDeclaredMethod("resetInitializeSDK");
            resetInitializeSDK.setAccessible(true);
            resetInitializeSDK.invoke(null);
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * allow initialize SDK for the second time
     */
    public static void resetInitializeSDK() {
        // Clears the local flag first, then asks both bridges to reset. Each reset swallows its
        // own failure, so one missing bridge does not stop the other.
        isMobileAdsInitializeCalled.set(false);
        resetInitializePangleSdk();
        resetInitializeUnitySdk();
    }

    /**
     * allow initialize UnitySdk for the second time
     */
    public static void resetInitializeUnitySdk() {
        try {
            Class<?> cls = Class.forName(UNITY_SDK_CLASS_NAME);
            Method resetInitializeSDK = cls.getDeclaredMethod("resetInitializeSDK");
            resetInitializeSDK.setAccessible(true);
            resetInitializeSDK.invoke(null);
        } catch (Throwable ignore) {
            // ignore
        }
    }
}
