/*
 * Holds one process-wide AdMob app-open ad, loads it on request and shows it. A load passes a
 * chain of checks, among them the shared failure throttle keyed by the app-open unit id, and then
 * starts AppOpenAd.load guarded by mAtomicAdLoading, so a call made while a request is pending
 * only logs. Results go to internalLoadCallback, which holds this manager, and the listener for
 * that load is kept in loadAdListener. A cached ad counts as usable for four hours after loadTime,
 * and show() keeps the caller's listener in mCallback before displaying.
 */
package androidx.appcompat.ads.format.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.AdFailManager;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.InternalAppOpenLoadCallback;
import unnamed.RewardedFullScreenCallback;

public final class AppOpenAdManager {
    /**
     * Volatile, so the double-checked locking in getInstances publishes a fully built instance.
     */
    private static volatile AppOpenAdManager sInstance;
    /**
     * Set before showing, and show() refuses while it is true; here it is cleared only when show
     * throws.
     */
    public boolean isShowingAd = false;
    /**
     * Epoch ms of the last load; 0 or less makes isAdLoaded treat any non-null ad as fresh.
     */
    public  long                 loadTime      = 0;
    private final AdFailManager  adFailManager = new AdFailManager();
    public        IAdListener    mCallback;
    /**
     * True while a load request is in flight; set before load and cleared here on a synchronous
     * failure.
     */
    public final  AtomicBoolean  mAtomicAdLoading = new AtomicBoolean();
    public        ILoadAdListener loadAdListener;

    /**
     * Passed to both load overloads, so the fallback path reports to the same handler.
     */
    private final AppOpenAd.AppOpenAdLoadCallback internalLoadCallback = new InternalAppOpenLoadCallback(this);
    private boolean checkAdPoint() {
        return adFailManager.checkPoint(AdEnum.ADM, getPlacementId());
    }

    /**
     * The unlocked null check skips the lock once the instance exists; the second check inside
     * stops two threads from both building one.
     */
    public static AppOpenAdManager getInstances() {
        if (sInstance == null) {
            synchronized (AppOpenAdManager.class) {
                if (sInstance == null) {
                    sInstance = new AppOpenAdManager();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    private String getPlacementId() {
        return AdUnitID.ADMOB_APP_OPEN_ID;
    }
    public AppOpenAd mAppOpenAd;

    private AppOpenAdManager() {}

    /**
     * Fallback for SDKs without the four-argument load: landscape maps to 2 and any other
     * orientation to 1. A failure here clears the loading flag and tells the listener.
     */
    private void loadAppOpenAd_OldMethod(Context context, int orientation, ILoadAdListener loadAdListener) {
        try {
            int mOrientation = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 2 : 1;
            AppOpenAd.load(context, AdUnitID.ADMOB_APP_OPEN_ID, AdMobUtil.newAdRequest(), mOrientation, internalLoadCallback);
        } catch (Throwable e) {
            mAtomicAdLoading.set(false);
            if (loadAdListener != null) loadAdListener.onAdFailedToLoad(AdEnum.ADM, "AppOpenAd: " + e.getMessage());
        }
    }

    public final void putAdPoint() {
        adFailManager.put(AdEnum.ADM, getPlacementId());
    }

    public final void resetAdPoint() {
        adFailManager.reset(AdEnum.ADM, getPlacementId());
    }

    /**
     * Example: numHours 4 allows up to 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms)
     * still counts.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = System.currentTimeMillis() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours) || loadTime <= 0;
    }

    public boolean isAdLoaded() {
        return mAppOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
    public void loadAppOpenAd(Context context) {
        loadAppOpenAd(context, null);
    }

    /**
     * When blocked or when show throws, the callback gets a display error followed by a close.
     */
    public void show(Activity activity, IAdListener callback) {
        if (isShowingAd || !isAdLoaded()) {
            if (callback != null) {
                callback.onIAdDisplayError(AdEnum.ADM, "AppOpenAd: Ad not to load");
                callback.onIAdClosed(AdEnum.ADM);
            }
        } else {
            try {
                OnAdRevenueListener.registerAdRevenue(mAppOpenAd);
                // Set before show; the catch below undoes it if show throws.
                isShowingAd = true;
                mCallback = callback;
                mAppOpenAd.show(activity);
            } catch (Throwable e) {
                isShowingAd = false;
                if (callback != null) {
                    callback.onIAdDisplayError(AdEnum.ADM, "AppOpenAd: " + e.getMessage());
                    callback.onIAdClosed(AdEnum.ADM);
                }
            }
        }
    }

    /**
     * Reads the current orientation, defaulting to portrait when resources or configuration are
     * missing; a null context is reported to the listener.
     */
    public void loadAppOpenAd(Context context, ILoadAdListener loadAdListener) {
        if (context != null) {
            Resources resources = context.getResources();
            Configuration config = resources != null ? resources.getConfiguration() : null;
            int orientation = config != null ? config.orientation : Configuration.ORIENTATION_PORTRAIT;
            loadAppOpenAd(context, orientation, loadAdListener);
        } else if (loadAdListener != null) {
            loadAdListener.onAdFailedToLoad(AdEnum.ADM, "context must be not null");
        }
    }

    public void loadAppOpenAd(Context context, int orientation, ILoadAdListener loadAdListener) {
        // A fresh cached ad counts as a successful load without a new request.
        if (isAdLoaded()) {
            if (loadAdListener != null) loadAdListener.onAdLoaded(AdEnum.ADM);
            return;
        }

        String adError = null;
        boolean invalid = false;
        // Check gad
        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            adError = "PegaX-GAD app installed on device, uninstall it to show ad and get $$";
            invalid = true;
        }
        // check UNIT_ID is valid
        else if (!AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_APP_OPEN_ID)) {
            adError = "AppOpenAd: UnitID has not been configured or Invalid.";
            invalid = true;
        }
        else if (context == null) {
            adError =  "AppOpenAd: Context is null.";
            invalid = true;
        }
        else if (AdUtil.invalidAdRequest(context)) {
            adError = "AppOpenAd: Invalid ad request.";
            invalid = true;
        }
        else if (!checkAdPoint()) {
            // Reached when the failure throttle says the wait since the last failure has not yet
            // passed.
            adError = "AppOpenAd: Ad was re-loaded too much.";
            invalid = true;
        }
        if (invalid) {
            if (loadAdListener != null) loadAdListener.onAdFailedToLoad(AdEnum.ADM, adError);
        }
        else {
            // A second call while a load is pending only logs and never notifies its own listener.
            if (!mAtomicAdLoading.get()) {
                mAtomicAdLoading.set(true);
                if (AdLogUtil.isDebug()) AdLogUtil.log("AppOpenAd is loading [net: ADM]");
                try {
                    // Stored on the manager before the request; each new request replaces the
                    // listener from the last one.
                    this.loadAdListener = loadAdListener;
                    AppOpenAd.load(context, AdUnitID.ADMOB_APP_OPEN_ID, AdMobUtil.newAdRequest(), internalLoadCallback);
                } catch (Throwable e) {
                    // NoSuchMethodError means the SDK lacks this overload, so the
                    // orientation-taking one is tried while the loading flag stays set.
                    if (e instanceof NoSuchMethodError)  loadAppOpenAd_OldMethod(context, orientation, loadAdListener);
                    else {
                        mAtomicAdLoading.set(false);
                        if (loadAdListener != null) loadAdListener.onAdFailedToLoad(AdEnum.ADM, "AppOpenAd: " + e.getMessage());
                    }
                }
            } else {
                if (AdLogUtil.isDebug()) AdLogUtil.logE("AppOpenAd is loading.");
            }
        }
    }

    /**
     * Created once and bound to this manager; show() does not attach it to mAppOpenAd itself.
     */
    public final FullScreenContentCallback internalShowCallback = new RewardedFullScreenCallback(this, 0);
}
