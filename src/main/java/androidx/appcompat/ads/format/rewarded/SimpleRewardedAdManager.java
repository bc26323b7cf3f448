/*
 * Process-wide manager that loads and shows one AdMob rewarded ad and reports each stage to a load
 * listener and a show listener. loadRewardedVideo screens the request, reuses a held ad, or posts
 * a load task that ends in cleverLoadRewardedVideoAd. That method walks the network priority list
 * using adIndex as a cursor, and only the AdMob branch actually loads. The held ad, the loading
 * flag, the retry count and the cursor are public fields shared with the callback classes built
 * here, which report results back through tempAdListener and the callback* and setCallback*
 * methods. Every listener callback is posted to the main-thread handler rather than called
 * directly.
 */
package androidx.appcompat.ads.format.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.AdFailManager;
import androidx.appcompat.ads.format.WeakContext;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.track.AdTrackInfo;
import androidx.appcompat.ads.format.track.AdTracking;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.ObjectsUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.RewardedFullScreenCallback;
import unnamed.RewardCallbackTask;
import unnamed.AdCallbackTask;
import unnamed.AdErrorCallbackTask;
import unnamed.AdLoadTask;
import unnamed.RewardedLoadCallback;
import unnamed.UserEarnedRewardListener;
import unnamed.AdStateNotifier;

public class SimpleRewardedAdManager implements BaseRewardedVideoManager {

    /**
     * Tracks repeated load attempts per network and placement; checkPoint consults it before
     * loading and updatePoint or resetPoint change it.
     */
    private final AdFailManager adFailManager = new AdFailManager();
    public final AdPriority adPriority = AdPriority.getInstances();
    public final AdTracking mRewardedTracking = AdTracking.getInstance();

    public ILoadAdListener mLoadAdListener;
    public VAdListener mShowAdListener;
    /**
     * Set from the show listener on each show.
     */
    public boolean mIsAdLoadNext;

    private final WeakContext contextProvider;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a load chain is running. It guards against starting a second chain from
     * loadRewardedVideo and from the preload in showRewardedVideo.
     */
    public final AtomicBoolean mAtomicAdLoading = new AtomicBoolean();
    /**
     * Cursor into the rewarded priority list. It is advanced before each attempt and reset to 0
     * when it is out of range or a preload starts.
     */
    public int adIndex;
    public @Nullable
    RewardedAd mAdmRewardedVideoAd;
    /**
     * The three AdMob callbacks are created once and reused for every load and show.
     */
    private final RewardedAdLoadCallback admLoadCallback = new RewardedLoadCallback(this);
    public final FullScreenContentCallback admFullScreenContentCallback = new RewardedFullScreenCallback(this, 2);
    private final OnUserEarnedRewardListener admUserEarnedRewardListener = new UserEarnedRewardListener(this, 0);

    /**
     * Reset to 0 whenever loadRewardedVideo starts a new chain.
     */
    public int adRetry;

    public final AdStateNotifier tempAdListener = new AdStateNotifier(this);

    /**
     * volatile makes the double-checked locking in getInstances see a fully built instance.
     */
    private static volatile BaseRewardedVideoManager sInstance;

    private SimpleRewardedAdManager(Context context) {
        // Only the application context is passed in by getInstances, so the singleton does not
        // hold an Activity from its first caller.
        contextProvider = new WeakContext(ObjectsUtil.requireNonNull(context, "context must not be null"));
        adIndex = 0;
    }

    /**
     * The first caller's context creates the instance; context arguments on later calls are
     * ignored here.
     */
    public static BaseRewardedVideoManager getInstances(Context context) {
        if (sInstance == null) {
            synchronized (SimpleRewardedAdManager.class) {
                if (sInstance == null) {
                    sInstance = new SimpleRewardedAdManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private boolean checkPoint(@NonNull AdEnum adEnum) {
        return adFailManager.checkPoint(adEnum, getPlacementId(adEnum));
    }

    /**
     * Attempts are only recorded while the network is connected, so offline failures do not count
     * against the reload limit.
     */
    public final void updatePoint(@NonNull AdEnum adEnum) {
        if (NetworkUtil.isNetworkConnected(context())) {
            adFailManager.put(adEnum, getPlacementId(adEnum));
        }
    }

    public final void resetPoint(@NonNull AdEnum adEnum) {
        adFailManager.reset(adEnum, getPlacementId(adEnum));
    }

    /**
     * Stops early when the daily rewarded limit is reached, the unit id is invalid, or reloads are
     * too frequent. An ad already held is reported as loaded without a new request.
     */
    private void initAdmRewardedVideoAd() {
        final AdEnum adEnum = AdEnum.ADM;
        if (isMaxRewarded(adEnum)) {
            tempAdListener.onAdFailedToLoad(adEnum, msgRewardedExceeded());
            return;
        }

        try {
            if (AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_REWARDED_ID)) {
                if (!checkPoint(adEnum)) {
                    callbackAdReLoadedTooMuch(adEnum);
                    return;
                }

                if (mAdmRewardedVideoAd == null) {
                    adMobLoadAd();
                } else {
                    log(adEnum, false);
                    tempAdListener.resetLoading();
                    callbackAdToLoaded(adEnum);
                }
            } else {
                // Thrown on purpose so the catch below reports it through the same failure path as
                // other errors.
                throw new IllegalArgumentException("UnitID has not been configured or Invalid");
            }
        } catch (Throwable throwable) {
            tempAdListener.onAdFailedToLoad(AdEnum.ADM, throwable.getMessage());
        }
    }

    /**
     * The outcome arrives asynchronously in admLoadCallback; only errors thrown while starting the
     * request are reported here.
     */
    public final void adMobLoadAd() {
        try {
            log(AdEnum.ADM);
            final AdRequest adRequest = AdMobUtil.newAdRequest();
            RewardedAd.load(context(), AdUnitID.ADMOB_REWARDED_ID, adRequest, admLoadCallback);
        } catch (Throwable throwable) {
            tempAdListener.onAdFailedToLoad(AdEnum.ADM, throwable.getMessage());
        }
    }

    /**
     * Example with two networks: adIndex 2 is out of range and resets to 0, entry 0 is tried, and
     * adIndex becomes 1 for the next attempt. The cursor moves before the attempt, so a failure
     * handler that calls back in tries the next network.
     */
    public final void cleverLoadRewardedVideoAd() {
        if (adIndex < 0 || adIndex >= adPriority.adSize(true)) {
            adIndex = 0;
        }

        AdEnum adEnum = adPriority.getEnum(adIndex, true);
        // An empty slot in the priority list falls back to AdMob.
        if (adEnum == null) {
            adEnum = AdEnum.ADM;
        }

        adIndex += 1;
        switch (adEnum) {
            case ADM:
                initAdmRewardedVideoAd(); //init AdMobRewardedVideoAd
                break;

            case MAD:
                // Reported as a load failure so the chain can move on instead of stalling.
                tempAdListener.onAdFailedToLoad(adEnum, "The Ad Network not supported");
                break;

            default:
                tempAdListener.onAdFailedToLoad(adEnum, adEnum.getName() + " is undefined");
        }
    }

    @Override
    public void adPause() {
        // ignored
    }

    @Override
    public void adResume() {
        // ignored
    }

    /**
     * Drops the held ad and both listeners; later callbacks are not posted because each poster
     * checks its listener first.
     */
    @Override
    public void adDestroy() {
        mAdmRewardedVideoAd = null;
        mLoadAdListener = null;
        mShowAdListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // ignored
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // ignored
    }

    @Nullable
    public Context context() {
        return context(null);
    }

    @Nullable
    private Context context(@Nullable Context context) {
        return contextProvider.getAndSet(context);
    }

    @NonNull
    public Handler getHandler() {
        return handler;
    }

    @Override
    public boolean isAdLoaded() {
        // Only the AdMob ad counts, since it is the one network loaded here.
        return mAdmRewardedVideoAd != null;
    }

    @Nullable
    private AdEnum getAdLoaded() {
        if (mAdmRewardedVideoAd != null) return AdEnum.ADM;
        return null;
    }

    /**
     * The listener is stored before any check, so even an early failure is delivered to it.
     */
    @Override
    public void loadRewardedVideo(@Nullable Context context, ILoadAdListener loadAdListener) {
        mLoadAdListener = loadAdListener;

        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            tempAdListener.resetLoading();
            callbackAdFailedToLoad(AdEnum.NONE, "PegaX-GAD app installed on device, uninstall it to show ad and get $$");
            return;
        }

        // The given context is handed to the context provider before the request is checked.
        if (AdUtil.invalidAdRequest(context(context))) {
            tempAdListener.resetLoading();
            callbackAdFailedToLoad(AdEnum.NONE, "Invalid ad request");
            return;
        }

        AdEnum adEnum = getAdLoaded();
        // An ad already held is reported at once as loaded, with no new request.
        if (AdEnum.verifyAdNetwork(adEnum)) {
            log(adEnum, false);

            tempAdListener.resetLoading();
            callbackAdToLoaded(adEnum);
            return;
        }

        // The flag is read and then set in two steps, on the calling thread.
        if (!mAtomicAdLoading.get()) {
            mAtomicAdLoading.set(true);
            adRetry = 0;
            getHandler().post(new AdLoadTask(this, 0));
        } else if (AdLogUtil.isDebug()) {
            AdLogUtil.logE("RewardedVideoAd is loading.");
        }
    }

    @Override
    public void showRewardedVideo(Activity activity, VAdListener showAdListener) {
        // Stored first so the error and close callbacks below can reach it.
        mShowAdListener = showAdListener;
        mIsAdLoadNext = showAdListener != null && showAdListener.isAdLoadNext();

        if (mAdmRewardedVideoAd != null) {
            OnAdRevenueListener.registerAdRevenue(mAdmRewardedVideoAd);
            try {
                // If the passed activity is null, the stored context is used when it is an
                // Activity; otherwise null goes to show.
                mAdmRewardedVideoAd.show(getActivity(activity), admUserEarnedRewardListener);
            } catch (Throwable throwable) {
                AdEnum adEnum = AdEnum.ADM;
                setCallbackAAdDisplayedError(adEnum, throwable.getMessage());
                setCallbackAAdClosed(adEnum);
            }
        } else if (mShowAdListener != null) {
            AdEnum adEnum = AdEnum.NONE;
            setCallbackAAdDisplayedError(adEnum, "Ad not found to display");
            setCallbackAAdClosed(adEnum);
        }

        // Preload the next rewarded ad.
        if (!isAdLoaded() && !mAtomicAdLoading.get()) {
            // The preload restarts from the top of the priority list.
            adIndex = 0;
            getHandler().post(new AdLoadTask(this, 1));
        }
    }

    /**
     * Returns the given activity, else the stored context if it is an Activity, else null.
     */
    private Activity getActivity(@Nullable Activity activity) {
        if (activity != null) return activity;
        Context context = context();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The listener is checked at post time; the posted task runs later on the main thread.
     */
    public final void callbackAdFailedToLoad(AdEnum adEnum, String message) {
        if (mLoadAdListener != null) {
            getHandler().post(new AdErrorCallbackTask(this, adEnum, message, 0));
        }
    }

    /**
     * The trailing integer tells the shared task class which callback to run.
     */
    public final void callbackAdToLoaded(AdEnum adEnum) {
        if (mLoadAdListener != null) {
            getHandler().post(new AdCallbackTask(this, adEnum, 1));
        }
    }

    /**
     * A limit of 0 or less turns the cap off and skips the tracking lookup. Otherwise the cap is
     * strict: with MAX_REWARDED 3, 3 clicks still allow a load and 4 block it. Missing tracking
     * info counts as 0 clicks.
     */
    private boolean isMaxRewarded(AdEnum adEnum) {
        int maxLimit = AdUnitID.MAX_REWARDED;
        int clicks = 0;
        if (maxLimit > 0) {
            AdTrackInfo info = mRewardedTracking.get(context(), getPlacementId(adEnum));
            if (info != null) {
                clicks = info.getClicks();
            }
        }
        return maxLimit > 0 && clicks > maxLimit;
    }

    private String msgRewardedExceeded() {
        return "Can't load ad. The number of rewarded in the day exceeded (" + AdUnitID.MAX_REWARDED + ")";
    }

    private void callbackAdReLoadedTooMuch(AdEnum adEnum) {
        tempAdListener.onAdFailedToLoad(adEnum, "RewardedVideoAd was re-loaded too frequently. Try again it after 5s, 30s or bigger");
    }

    private void log(@NonNull AdEnum adEnum) {
        log(adEnum, true);
    }

    /**
     * Writes only in debug builds, and formatting errors are swallowed. Example: "RewardedVideoAd
     * is loading [net: ADM, current index: 1/2, list: ...]".
     */
    private void log(@NonNull AdEnum adEnum, boolean isLoad) {
        if (AdLogUtil.isDebug()) {
            try {
                String text = isLoad ? "RewardedVideoAd is loading" : "RewardedVideoAd has been loaded";
                AdLogUtil.log(String.format("%s [net: %s, current index: %s/%s, list: %s]", text, adEnum.name(), adIndex, adPriority.adSize(true), adPriority.dump(true)));
            } catch (Throwable throwable) {
                // ignored
            }
        }
    }

    /**
     * Posts through AdCallbackTask like the other show callbacks, with its own integer code.
     */
    private void setCallbackAAdRewardedVideoCompleted(AdEnum adEnum) {
        if (mShowAdListener != null) {
            getHandler().post(new AdCallbackTask(this, adEnum, 0));
        }
    }

    public final void setCallbackAAdClosed(AdEnum adEnum) {
        if (mShowAdListener != null) {
            getHandler().post(new AdCallbackTask(this, adEnum, 2));
        }
    }

    public final void setCallbackAAdDisplayed(AdEnum adEnum) {
        if (mShowAdListener != null) {
            getHandler().post(new AdCallbackTask(this, adEnum, 4));
        }
    }

    public final void setCallbackAAdClicked(AdEnum adEnum) {
        if (mShowAdListener != null) {
            getHandler().post(new AdCallbackTask(this, adEnum, 3));
        }
    }

    /**
     * Errors go through AdErrorCallbackTask, whose last argument tells a show error from a load
     * error.
     */
    public final void setCallbackAAdDisplayedError(AdEnum adEnum, String message) {
        if (mShowAdListener != null) {
            getHandler().post(new AdErrorCallbackTask(this, adEnum, message, 1));
        }
    }

    /**
     * The reward type and amount are passed as strings to the posted task.
     */
    public final void setCallbackAAdRewarded(AdEnum adEnum, String type, String amount) {
        if (mShowAdListener != null) {
            getHandler().post(new RewardCallbackTask(0, this, adEnum, type, amount));
        }
    }

    /**
     * AdMob maps to the configured rewarded unit id. Every other network, or an empty AdMob id,
     * maps to the DEFAULT enum name, so the result is never empty and fail tracking and click
     * tracking share that key.
     */
    @NonNull
    public final String getPlacementId(@NonNull AdEnum adEnum) {
        String name = "";
        if (adEnum == AdEnum.ADM) {
            name = AdUnitID.ADMOB_REWARDED_ID;
        }

        if (TextUtils.isEmpty(name)) {
            name = AdEnum.DEFAULT.name();
        }
        return name;
    }

}
