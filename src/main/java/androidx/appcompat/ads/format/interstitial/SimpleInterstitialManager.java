/*
 * Loads and shows one full-screen interstitial drawn from several ad networks, through a single
 * process-wide instance. loadInterstitial rejects blocked or invalid requests, reports an ad that
 * is already loaded, or marks a load as running and posts cleverLoadInterstitial to the main
 * thread. cleverLoadInterstitial starts the network at adIndex in the interstitial priority list.
 * The show methods store the caller's IAdListener in mShowAdListener and present the first ready
 * ad in a fixed network order, posting a reload when nothing could be shown. Load and show
 * outcomes go to mSimpleAdListener, while AdFailManager points and click and impression caps stop
 * networks from loading.
 */
package androidx.appcompat.ads.format.interstitial;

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
import androidx.appcompat.ads.format.fan.FanAd;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.helper.UIPopulateHelper;
import androidx.appcompat.ads.format.pdle.PdleInterstitialAd;
import androidx.appcompat.ads.format.track.AdTrackInfo;
import androidx.appcompat.ads.format.track.AdTracking;
import androidx.appcompat.ads.format.unity.UnityAd;
import androidx.appcompat.ads.format.unity.UnityInterstitial;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;
import androidx.appcompat.mad.ads.MAdInterstitial;
import androidx.appcompat.mad.ads.MAdInterstitialListener;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.ObjectsUtil;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdmInterstitialLoadCallback;
import unnamed.InHouseInterstitialListener;
import unnamed.InterstitialLoadListener;
import unnamed.InterstitialShowListener;
import unnamed.RewardedFullScreenCallback;
import unnamed.SimpleAdListener;

public class SimpleInterstitialManager implements BaseInterstitialManager {
    /**
     * Read and written through double-checked locking in getInstances; volatile makes a fully
     * constructed instance visible to other threads.
     */
    private static volatile BaseInterstitialManager sInstance;
    /**
     * Every context read in this class goes through weakContext.getAndSet, by way of the two
     * getContext methods.
     */
    private final WeakContext weakContext;

    /**
     * Shared singletons: the network priority order, and click and impression counts keyed by the
     * placement ID from getPlacementId.
     */
    public final AdPriority adPriority = AdPriority.getInstances();
    public final AdTracking mAdTracking = AdTracking.getInstance();

    /**
     * Bound to the main looper, so cleverLoadInterstitial always runs on the main thread, after
     * the call that posted it has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * loadInterstitial sets this to true before posting the first load. While it is true, further
     * loadInterstitial calls only log, and reloadAdIfNotLoaded does nothing.
     */
    public final AtomicBoolean mAtomicAdLoading = new AtomicBoolean();
    private final AdFailManager adFailManager = new AdFailManager();

    /**
     * Position of the next network to try. cleverLoadInterstitial reads it and then increments it,
     * and reloadAdIfNotLoaded sets it back to 0.
     */
    public int adIndex;
    /**
     * Set to 0 each time loadInterstitial starts a new load chain.
     */
    public int adRetry;
    /**
     * Starts true. When false, reloadAdIfNotLoaded skips the automatic reload after a failed show.
     */
    public boolean mPreLoadAd;
    /**
     * Set when the singleton is built. allowShowAdBackPress measures elapsed time from this value.
     */
    public long currentTime;
    /**
     * A non-null AdMob ad counts as loaded with no further check. The other three ad objects count
     * as loaded only when isLoaded() returns true.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private MAdInterstitial mMAdInterstitial;
    public PdleInterstitialAd mPdleInterstitialAd;
    public UnityInterstitial mUnityInterstitialAd;

    @Nullable
    public ILoadAdListener mLoadAdListener;

    @Nullable
    public IAdListener mShowAdListener;

    /**
     * Stores only a non-null context; requireNonNull throws with the given message otherwise.
     * Private, so instances come only from getInstances.
     */
    private SimpleInterstitialManager(Context context) {
        this.weakContext = new WeakContext(ObjectsUtil.requireNonNull(context, "context must not be null"));
        this.mPreLoadAd = true;
        this.adIndex = 0;
        this.currentTime = System.currentTimeMillis();
    }

    /**
     * Starts an asynchronous AdMob load whose result arrives in admLoadCallback. An exception
     * thrown while the load starts is reported as an ADM load failure and does not escape.
     */
    public final void adMobLoadAd() {
        try {
            log(AdEnum.ADM);
            InterstitialAd.load(getContext(), AdUnitID.ADMOB_INTERSTITIAL_ID, AdMobUtil.newAdRequest(), admLoadCallback);
        } catch (Throwable e) {
            mSimpleAdListener.onLoadFailed(AdEnum.ADM, e.getMessage());
        }
    }

    private void callbackLoadedTooMuch(AdEnum adEnum) {
        mSimpleAdListener.onLoadFailed(adEnum, "Ad was re-loaded too much. Try again it after 5s, 30s or bigger");
    }

    /**
     * A false result means the network has reached AdFailManager's failure limit for its placement
     * ID. Each init method then reports callbackLoadedTooMuch and does not load.
     */
    private boolean checkPoint(@NonNull AdEnum adEnum) {
        return adFailManager.checkPoint(adEnum, getPlacementId(adEnum));
    }

    // Loads the next network in the interstitial priority list, wrapping around at the end.
    public final void cleverLoadInterstitial() {
        // Also catches a priority list that shrank after adIndex advanced. With three entries and
        // adIndex 3, the index resets to 0 and loading wraps to the first network.
        if (adIndex < 0 || adIndex >= adPriority.adSize(true)) {
            adIndex = 0;
        }
        AdEnum adEnum = adPriority.getEnum(adIndex, true);
        // A missing entry falls back to ADM, so some network is always attempted.
        if (adEnum == null) {
            adEnum = AdEnum.ADM;
        }
        // Incremented before dispatch, so the next call tries the following entry. With the list
        // [ADM, PANGLE], the calls start ADM (index 1), then PANGLE (index 2), then reset to 0 and
        // start ADM again.
        adIndex++;
        switch (adEnum) {
            case MAD:
                initMAdInterstitialAd();
                break;
            case PANGLE:
                initPangleInterstitialAd();
                break;
            case UNITY:
                initUnityInterstitialAd();
                break;
            case ADM:
                initAdmInterstitialAd();
                break;
            default:
                // Networks with no case in this switch, such as FAN, end the attempt as a load
                // failure naming the network.
                mSimpleAdListener.onLoadFailed(adEnum, adEnum.getName() + " is undefined");
                break;
        }
    }

    /**
     * Tries ADM, PANGLE, UNITY and MAD in that order and shows the first that is ready. adIgnore
     * is true when the list ignores UNITY or PANGLE, or ignores FAN while the AdMob ad came
     * through an adapter that isFacebookAdapter recognizes. A true value skips all three network
     * branches, so only the in-house MAD ad can still show.
     */
    private void cleverShowInterstitialAd(@Nullable Activity activity, @Nullable List<AdEnum> adIgnored) {
        boolean isNeedLoadAd = true;
        final boolean adIgnore = adIgnored != null && !adIgnored.isEmpty() &&
                ((UIPopulateHelper.adIgnored(adIgnored, AdEnum.FAN) && isFacebookAdapter()) ||
                UIPopulateHelper.adIgnored(adIgnored, AdEnum.UNITY) ||
                UIPopulateHelper.adIgnored(adIgnored, AdEnum.PANGLE));
        if (mInterstitialAd != null && !adIgnore) {
            // Revenue reporting is attached to the AdMob ad before show is called.
            OnAdRevenueListener.registerAdRevenue(mInterstitialAd);
            try {
                mInterstitialAd.show(getActivity(activity));
            } catch (Throwable e) {
                // A show that throws is reported as a display error and then a close, so the
                // caller's flow continues as if the ad had been dismissed.
                mSimpleAdListener.onDisplayError(AdEnum.ADM, e.getMessage());
                mSimpleAdListener.onClosed(AdEnum.ADM);
            }
            // Cleared even when show threw, so a failed show of a loaded ad does not trigger a
            // reload.
            isNeedLoadAd = false;
        } else if (mPdleInterstitialAd != null && mPdleInterstitialAd.isLoaded() && !adIgnore) {
            try {
                mPdleInterstitialAd.show(getActivity(activity), pangleAdListener);
            } catch (Throwable e) {
                mSimpleAdListener.onDisplayError(AdEnum.PANGLE, e.getMessage());
                mSimpleAdListener.onClosed(AdEnum.PANGLE);
            }
            isNeedLoadAd = false;
        } else if (mUnityInterstitialAd != null && mUnityInterstitialAd.isLoaded() && !adIgnore) {
            try {
                mUnityInterstitialAd.show(getActivity(activity), mUniIAdListener);
            } catch (Throwable e) {
                mSimpleAdListener.onDisplayError(AdEnum.UNITY, e.getMessage());
                mSimpleAdListener.onClosed(AdEnum.UNITY);
            }
            isNeedLoadAd = false;
        } else if (mMAdInterstitial != null && mMAdInterstitial.isLoaded()) {
            try {
                mMAdInterstitial.show();
            } catch (Throwable e) {
                mSimpleAdListener.onDisplayError(AdEnum.MAD, e.getMessage());
                mSimpleAdListener.onClosed(AdEnum.MAD);
            }
            isNeedLoadAd = false;
        } else {
            // Nothing was ready. The caller gets an error and a close tagged NONE, and a reload is
            // attempted below.
            mSimpleAdListener.onDisplayError(AdEnum.NONE, "The interstitial ad wasn't ready yet");
            mSimpleAdListener.onClosed(AdEnum.NONE);
        }
        if (isNeedLoadAd) {
            reloadAdIfNotLoaded();
        }
    }

    /**
     * Shows only networks accepted by adAccept for highPriority, in the order ADM, PANGLE, MAD. An
     * AdMob ad is also refused when its mediation adapter is one that isFacebookOrUnityAdapter
     * recognizes. UNITY has no branch here, so a loaded Unity ad alone ends in the NONE error.
     */
    private void cleverShowSplashInterstitialAd(@Nullable Activity activity, List<AdEnum> highPriority) {
        boolean isNeedLoadAd = true;
        if (mInterstitialAd != null && UIPopulateHelper.adAccept(highPriority, AdEnum.ADM) && !isFacebookOrUnityAdapter()) {
            OnAdRevenueListener.registerAdRevenue(mInterstitialAd);
            try {
                mInterstitialAd.show(getActivity(activity));
            } catch (Throwable e) {
                mSimpleAdListener.onDisplayError(AdEnum.ADM, e.getMessage());
                mSimpleAdListener.onClosed(AdEnum.ADM);
            }
            isNeedLoadAd = false;
        } else if (mPdleInterstitialAd != null && mPdleInterstitialAd.isLoaded() && UIPopulateHelper.adAccept(highPriority, AdEnum.PANGLE)) {
            try {
                mPdleInterstitialAd.show(getActivity(activity), pangleAdListener);
            } catch (Throwable e) {
                mSimpleAdListener.onDisplayError(AdEnum.PANGLE, e.getMessage());
                mSimpleAdListener.onClosed(AdEnum.PANGLE);
            }
            isNeedLoadAd = false;
        } else if (mMAdInterstitial != null && mMAdInterstitial.isLoaded() && UIPopulateHelper.adAccept(highPriority, AdEnum.MAD)) {
            try {
                mMAdInterstitial.show();
            } catch (Throwable e) {
                mSimpleAdListener.onDisplayError(AdEnum.MAD, e.getMessage());
                mSimpleAdListener.onClosed(AdEnum.MAD);
            }
            isNeedLoadAd = false;
        } else {
            mSimpleAdListener.onDisplayError(AdEnum.NONE, "The interstitial ad wasn't ready yet");
            mSimpleAdListener.onClosed(AdEnum.NONE);
        }
        if (isNeedLoadAd) {
            reloadAdIfNotLoaded();
        }
    }

    /**
     * A null activity is replaced by the stored context only when that context is an Activity.
     * Otherwise the argument is returned unchanged, possibly null.
     */
    private Activity getActivity(@Nullable Activity activity) {
        if (activity == null) {
            Context context = getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return activity;
    }

    /**
     * Uses the same order as isAdLoaded but names the network. The in-house MAD ad is not counted,
     * and null means no network ad is ready.
     */
    private AdEnum getAdLoaded() {
        if (mInterstitialAd != null) {
            return AdEnum.ADM;
        }
        if (mPdleInterstitialAd != null && mPdleInterstitialAd.isLoaded()) {
            return AdEnum.PANGLE;
        }
        if (mUnityInterstitialAd != null && mUnityInterstitialAd.isLoaded()) {
            return AdEnum.UNITY;
        }
        return null;
    }

    /**
     * The first caller's context is reduced to the application context, which keeps an Activity
     * out of the singleton. Later calls ignore their argument, and a null context throws on
     * getApplicationContext.
     */
    public static BaseInterstitialManager getInstances(Context context) {
        if (sInstance == null) {
            synchronized (SimpleInterstitialManager.class) {
                if (sInstance == null) {
                    sInstance = new SimpleInterstitialManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    @Nullable
    private String getMediationAdapterClassName() {
        // Null when there is no AdMob ad or the ad has no response info.
        ResponseInfo info = mInterstitialAd != null ? mInterstitialAd.getResponseInfo() : null;
        return info != null ? info.getMediationAdapterClassName() : null;
    }

    @NonNull
    public final String getPlacementId(@NonNull AdEnum adEnum) {
        String placementId = "";
        if (adEnum == AdEnum.ADM) {
            placementId = AdUnitID.ADMOB_INTERSTITIAL_ID;
        } else if (adEnum == AdEnum.PANGLE) {
            placementId = AdEnum.PANGLE.name();
        } else if (adEnum == AdEnum.MAD) {
            placementId = AdEnum.MAD.name();
        }
        return TextUtils.isEmpty(placementId) ? AdEnum.DEFAULT.name() : placementId;
    }

    /**
     * Checks run in this order: the click cap, the impression cap (only when checkAdMobLimited
     * allows it), a valid unit ID, then fail points. A new load starts only when no AdMob ad is
     * cached; a cached ad is reported as loaded at once.
     */
    private void initAdmInterstitialAd() {
        if (isMaxClicked(AdEnum.ADM)) {
            mSimpleAdListener.onLoadFailed(AdEnum.ADM, msgClickExceeded());
            return;
        }
        if (AdUnitIDHelper.checkAdMobLimited(AdEnum.ADM) && isMaxImpressions(AdEnum.ADM)) {
            mSimpleAdListener.onLoadFailed(AdEnum.ADM, msgImpressionsExceeded());
            return;
        }
        if (AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_INTERSTITIAL_ID)) {
            try {
                if (!checkPoint(AdEnum.ADM)) {
                    callbackLoadedTooMuch(AdEnum.ADM);
                } else if (mInterstitialAd == null) {
                    adMobLoadAd();
                } else {
                    log(AdEnum.ADM, false);
                    mSimpleAdListener.onLoaded(AdEnum.ADM);
                }
            } catch (Throwable e) {
                mSimpleAdListener.onLoadFailed(AdEnum.ADM, e.getMessage());
            }
        } else {
            mSimpleAdListener.onLoadFailed(AdEnum.ADM, "UnitID has not been configured or Invalid");
        }
    }

    /**
     * The in-house ad is created and given its listener only once, and no click cap is checked for
     * it. It reports loaded whenever it is already loading or loaded, so a load still in progress
     * is reported as success.
     */
    private void initMAdInterstitialAd() {
        try {
            if (mMAdInterstitial == null) {
                mMAdInterstitial = new MAdInterstitial(getContext());
                mMAdInterstitial.setAdListener(mAdInterstitialListener);
            }
            if (!checkPoint(AdEnum.MAD)) {
                callbackLoadedTooMuch(AdEnum.MAD);
            } else if (!mMAdInterstitial.isLoading() && !mMAdInterstitial.isLoaded()) {
                madLoadAd();
            } else {
                log(AdEnum.MAD, false);
                mSimpleAdListener.onLoaded(AdEnum.MAD);
            }
        } catch (Throwable e) {
            mSimpleAdListener.onLoadFailed(AdEnum.MAD, e.getMessage());
        }
    }

    /**
     * An already loaded ad is reused. Otherwise pangleLoadAd creates a new instance that replaces
     * mPdleInterstitialAd.
     */
    private void initPangleInterstitialAd() {
        if (isMaxClicked(AdEnum.PANGLE)) {
            mSimpleAdListener.onLoadFailed(AdEnum.PANGLE, msgClickExceeded());
            return;
        }
        if (AdUnitIDHelper.isValidUnitId(AdUnitID.PANGLE_INTERSTITIAL_ID)) {
            try {
                if (!checkPoint(AdEnum.PANGLE)) {
                    callbackLoadedTooMuch(AdEnum.PANGLE);
                } else if (mPdleInterstitialAd != null && mPdleInterstitialAd.isLoaded()) {
                    log(AdEnum.PANGLE, false);
                    mSimpleAdListener.onLoaded(AdEnum.PANGLE);
                } else {
                    pangleLoadAd();
                }
            } catch (Throwable e) {
                mSimpleAdListener.onLoadFailed(AdEnum.PANGLE, e.getMessage());
            }
        } else {
            mSimpleAdListener.onLoadFailed(AdEnum.PANGLE, "UnitID has not been configured or Invalid");
        }
    }

    /**
     * Follows the same steps as initPangleInterstitialAd, using the Unity unit ID and unityLoadAd.
     */
    private void initUnityInterstitialAd() {
        if (isMaxClicked(AdEnum.UNITY)) {
            mSimpleAdListener.onLoadFailed(AdEnum.UNITY, msgClickExceeded());
            return;
        }
        if (AdUnitIDHelper.isValidUnitId(AdUnitID.UNITY_INTERSTITIAL_ID)) {
            try {
                if (!checkPoint(AdEnum.UNITY)) {
                    callbackLoadedTooMuch(AdEnum.UNITY);
                } else if (mUnityInterstitialAd != null && mUnityInterstitialAd.isLoaded()) {
                    log(AdEnum.UNITY, false);
                    mSimpleAdListener.onLoaded(AdEnum.UNITY);
                } else {
                    unityLoadAd();
                }
            } catch (Throwable e) {
                mSimpleAdListener.onLoadFailed(AdEnum.UNITY, e.getMessage());
            }
        } else {
            mSimpleAdListener.onLoadFailed(AdEnum.UNITY, "UnitID has not been configured or Invalid");
        }
    }

    /**
     * Returns false when there is no AdMob adapter name, when no FanAd bridge is present, or when
     * the check throws.
     */
    private boolean isFacebookAdapter() {
        try {
            final String name = getMediationAdapterClassName();
            if (name != null) {
                final FanAd fanAd = FanAd.AdBridge;
                return fanAd != null && fanAd.isFacebookAdapter(name);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Checks the Unity bridge first and then the FanAd bridge. Any exception counts as neither
     * adapter.
     */
    private boolean isFacebookOrUnityAdapter() {
        try {
            final String name = getMediationAdapterClassName();
            if (name != null) {
                final UnityAd unityAd = UnityAd.AdBridge;
                if (unityAd != null && unityAd.isUnityAdapter(name)) {
                    return true;
                }
                final FanAd fanAd = FanAd.AdBridge;
                return fanAd != null && fanAd.isFacebookAdapter(name);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * A cap of 0 or less turns this check off. The count must exceed the cap: with a cap of 3,
     * three clicks still allow loading and the fourth blocks it.
     */
    public final boolean isMaxClicked(AdEnum adEnum) {
        boolean isClicked = false;
        if (AdUnitID.INTERSTITIAL_MAX_CLICK > 0) {
            AdTrackInfo adTrackInfo = mAdTracking.get(getContext(), getPlacementId(adEnum));
            if (adTrackInfo != null) {
                isClicked = adTrackInfo.getClicks() > AdUnitID.INTERSTITIAL_MAX_CLICK;
            }
        }
        return AdUnitID.INTERSTITIAL_MAX_CLICK > 0 && isClicked;
    }

    /**
     * Same rule with ADMOB_IMPRESSIONS as the cap. With a cap of 10, the eleventh tracked
     * impression blocks AdMob loads.
     */
    public final boolean isMaxImpressions(AdEnum adEnum) {
        boolean isMaxImpressions = false;
        if (AdUnitID.ADMOB_IMPRESSIONS > 0) {
            AdTrackInfo adTrackInfo = mAdTracking.get(getContext(), getPlacementId(adEnum));
            if (adTrackInfo != null) {
                isMaxImpressions = adTrackInfo.getImpressions() > AdUnitID.ADMOB_IMPRESSIONS;
            }
        }
        return AdUnitID.ADMOB_IMPRESSIONS > 0 && isMaxImpressions;
    }

    /**
     * True only when the AdMob mediation adapter is recognized by UnityAd.AdBridge. Any exception
     * gives false.
     */
    @Deprecated
    private boolean isUnityAdapter() {
        try {
            final String name = getMediationAdapterClassName();
            if (name != null) {
                final UnityAd unityAd = UnityAd.AdBridge;
                return unityAd != null && unityAd.isUnityAdapter(name);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    private void log(@NonNull AdEnum element) {
        log(element, true);
    }

    /**
     * Runs only in debug mode. It prints adIndex after the increment, so the first network logs as
     * "current index: 1/n". Any exception is swallowed, so logging never interrupts a load.
     */
    private void log(@NonNull AdEnum element, boolean loading) {
        if (AdLogUtil.isDebug()) {
            try {
                AdLogUtil.log((loading ? "Interstitial is loading" : "Interstitial has been loaded")
                        + " [net: " + element.name() + ", current index: " + adIndex + "/" + adPriority.adSize(true)
                        + ", list: " + adPriority.dump(true) + "]");
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The result arrives through mAdInterstitialListener, which initMAdInterstitialAd attached
     * when it created the ad.
     */
    private void madLoadAd() {
        if (mMAdInterstitial != null) {
            try {
                log(AdEnum.MAD);
                mMAdInterstitial.load();
            } catch (Throwable e) {
                mSimpleAdListener.onLoadFailed(AdEnum.MAD, e.getMessage());
            }
        } else {
            mSimpleAdListener.onLoadFailed(AdEnum.MAD, "Interstitial must be not null");
        }
    }

    private String msgClickExceeded() {
        return "Can't load ad. The number of clicks in the day exceeded (" + AdUnitID.INTERSTITIAL_MAX_CLICK + ")";
    }

    private String msgImpressionsExceeded() {
        return "Can't load ad. The number of impressions in the day exceeded (" + AdUnitID.ADMOB_IMPRESSIONS + ")";
    }

    /**
     * Requires the Pangle SDK init to have succeeded. Each call builds a fresh ad object whose
     * outcome arrives through pangleLoadAdListener.
     */
    private void pangleLoadAd() {
        if (PdleInterstitialAd.isInitSuccess()) {
            try {
                log(AdEnum.PANGLE);
                mPdleInterstitialAd = PdleInterstitialAd.newInstance();
                if (mPdleInterstitialAd != null) {
                    mPdleInterstitialAd.loadAd(pangleLoadAdListener);
                } else {
                    mSimpleAdListener.onLoadFailed(AdEnum.PANGLE, "PdleInterstitialAd.newInstance() return null");
                }
            } catch (Throwable e) {
                mSimpleAdListener.onLoadFailed(AdEnum.PANGLE, e.getMessage());
            }
        } else {
            mSimpleAdListener.onLoadFailed(AdEnum.PANGLE, "Please exec PAGSdk.init() before load ad");
        }
    }

    // Failure points are only recorded while online, so offline failures don't throttle later loads.
    public final void putPoint(@NonNull AdEnum adEnum) {
        // getPlacementId shares the placement key, so networks mapped to DEFAULT add to one shared
        // failure count.
        if (NetworkUtil.isNetworkConnected(getContext())) {
            adFailManager.put(adEnum, getPlacementId(adEnum));
        }
    }

    private void reloadAdIfNotLoaded() {
        // The reload runs only when no network ad is loaded, preloading is on, and no load chain
        // is marked as running.
        if (!isAdLoaded() && isPreLoadAd() && !mAtomicAdLoading.get()) {
            // The show listener is read through mSimpleAdListener.manager. A reload is posted only
            // if that listener exists and allows it, and it restarts from the first network.
            SimpleInterstitialManager manager = (SimpleInterstitialManager) mSimpleAdListener.manager;
            if (manager.mShowAdListener != null && manager.mShowAdListener.canReload()) {
                adIndex = 0;
                getHandler().post(this::cleverLoadInterstitial);
            }
        }
    }

    public final void resetPoint(@NonNull AdEnum adEnum) {
        // Clears the failure count for the network's placement key, so checkPoint lets that
        // network load again.
        adFailManager.reset(adEnum, getPlacementId(adEnum));
    }

    private void showInterstitialAd0(@NonNull Activity activity, @Nullable IAdListener iAdListener, boolean adAllow, @Nullable List<AdEnum> highPriority) {
        // Shows only when the caller allows it, the context passes AdUtil.invalidShowAd, and a
        // network or in-house ad is ready. mShowAdListener is replaced only on this path, so show
        // callbacks reach this caller.
        if (adAllow && !AdUtil.invalidShowAd(getContext(activity)) && (isAdLoaded() || isInHouseLoaded())) {
            this.mShowAdListener = iAdListener;
            cleverShowInterstitialAd(activity, highPriority);
        } else if (iAdListener != null) {
            iAdListener.onIAdDisplayError(AdEnum.NONE, "The Ad not loaded or Not allowed to display");
            iAdListener.onIAdClosed(AdEnum.NONE);
        }
    }

    private void unityLoadAd() {
        // Mirrors pangleLoadAd for Unity, with results delivered through uniLoadAdListener.
        if (UnityInterstitial.isInitSuccess()) {
            try {
                log(AdEnum.UNITY);
                mUnityInterstitialAd = UnityInterstitial.newInstance();
                if (mUnityInterstitialAd != null) {
                    mUnityInterstitialAd.loadAd(uniLoadAdListener);
                } else {
                    mSimpleAdListener.onLoadFailed(AdEnum.UNITY, "UnityInterstitial.newInstance() return null");
                }
            } catch (Throwable e) {
                mSimpleAdListener.onLoadFailed(AdEnum.UNITY, e.getMessage());
            }
        } else {
            mSimpleAdListener.onLoadFailed(AdEnum.UNITY, "Please exec UnityAds.init() before load ad");
        }
    }

    @Override
    public void adPause() {
    }

    @Override
    public void adResume() {
    }

    @Override
    public boolean allowShowAdBackPress(int waitSecond) {
        // Compares the time since currentTime with waitSecond seconds + APP_TIMEOUT. With
        // waitSecond 3 and APP_TIMEOUT 5000, this is true once at least 8000 ms have passed. A
        // currentTime of 0 or below always blocks.
        return currentTime > 0 && System.currentTimeMillis() - currentTime >= waitSecond * 1000L + AdUnitID.APP_TIMEOUT;
    }

    @Override
    public void exitInterstitialAd() {
        // The AdMob and in-house ads are only dropped, while the Pangle and Unity ads are
        // destroyed first. Clearing the fail points lets the next load start without throttling.
        // adIndex and mAtomicAdLoading are left unchanged.
        mInterstitialAd = null;
        mMAdInterstitial = null;
        if (mPdleInterstitialAd != null) {
            mPdleInterstitialAd.adDestroy();
        }
        mPdleInterstitialAd = null;
        if (mUnityInterstitialAd != null) {
            mUnityInterstitialAd.adDestroy();
        }
        mUnityInterstitialAd = null;
        adFailManager.clear();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Passing null reads the stored context through weakContext.
        return getContext(null);
    }

    @Nullable
    private Context getContext(@Nullable Context context) {
        return weakContext.getAndSet(context);
    }

    @NonNull
    public Handler getHandler() {
        return handler;
    }

    @Override
    public boolean isAdLoaded() {
        if (mInterstitialAd != null) {
            return true;
        }
        if (mPdleInterstitialAd != null && mPdleInterstitialAd.isLoaded()) {
            return true;
        }
        return mUnityInterstitialAd != null && mUnityInterstitialAd.isLoaded();
    }

    @Override
    public boolean isInHouseLoaded() {
        return mMAdInterstitial != null && mMAdInterstitial.isLoaded();
    }

    @Override
    public boolean isPreLoadAd() {
        return mPreLoadAd;
    }

    @Override
    public void loadAdPriority(@Nullable Context context) {
        loadAdPriority(context, null);
    }

    @Override
    public void loadAdPriority(@Nullable Context context, @Nullable List<AdEnum> highPriority) {
        // Rebuilds the interstitial network order that cleverLoadInterstitial walks. The
        // one-argument form passes no high-priority list.
        adPriority.loadInterstitialAdPriority(getContext(context), highPriority);
    }

    @Override
    public void loadInterstitial(@Nullable Context context, @Nullable ILoadAdListener listener) {
        // The listener is stored before any check, so it is in place for rejections as well as
        // results.
        this.mLoadAdListener = listener;
        // Loading is refused while GAdChecker.skipAdWhitelist() reports that the listed app is
        // installed.
        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Northwind-GAD app installed on device, uninstall it to show ad and get $$");
            }
            mSimpleAdListener.onLoadRejected(AdEnum.NONE, "Northwind-GAD app installed on device, uninstall it to show ad and get $$");
            return;
        }
        if (AdUtil.invalidAdRequest(getContext(context))) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Interstitial: Invalid ad request");
            }
            mSimpleAdListener.onLoadRejected(AdEnum.NONE, "Interstitial: Invalid ad request");
            return;
        }

        // Only network ads count here, so a loaded in-house ad alone still starts a new load
        // chain.
        final AdEnum adEnum = getAdLoaded();
        if (AdEnum.verifyAdNetwork(adEnum)) {
            log(adEnum, false);
            mSimpleAdListener.onLoaded(adEnum);
        } else if (!mAtomicAdLoading.get()) {
            // Set before posting, so a second call made before the first posted load runs is only
            // logged.
            mAtomicAdLoading.set(true);
            adRetry = 0;
            getHandler().post(this::cleverLoadInterstitial);
        } else if (AdLogUtil.isDebug()) {
            AdLogUtil.logE("Interstitial is loading.");
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setAdPreLoad(boolean preLoadAd) {
        this.mPreLoadAd = preLoadAd;
    }

    @Override
    public void showAdBackPress(@NonNull Activity activity, @Nullable IAdListener iAdListener, int waitSecond, @Nullable List<AdEnum> highPriority) {
        // Uses the time gate from allowShowAdBackPress, then the normal show path with adAllow set
        // to true.
        if (allowShowAdBackPress(waitSecond)) {
            showInterstitialAd0(activity, iAdListener, true, highPriority);
        } else if (iAdListener != null) {
            iAdListener.onIAdDisplayError(AdEnum.NONE, "The Ad not allowed to display");
            iAdListener.onIAdClosed(AdEnum.NONE);
        }
    }

    @Override
    public void showInterstitialAd(@NonNull Activity activity, @Nullable IAdListener iAdListener, boolean adAllow, @Nullable List<AdEnum> highPriority) {
        showInterstitialAd0(activity, iAdListener, adAllow, highPriority);
    }

    @Override
    public void showSplashInterstitialAd(@NonNull Activity activity, @Nullable IAdListener iAdListener, List<AdEnum> highPriority) {
        // Has no adAllow flag and does not reload on rejection. A reload can only come from
        // cleverShowSplashInterstitialAd when nothing in highPriority was ready.
        if (AdUtil.invalidShowAd(getContext(activity)) || (!isAdLoaded() && !isInHouseLoaded())) {
            if (iAdListener != null) {
                iAdListener.onIAdDisplayError(AdEnum.NONE, "The Ad is not loaded");
                iAdListener.onIAdClosed(AdEnum.NONE);
            }
            return;
        }
        this.mShowAdListener = iAdListener;
        cleverShowSplashInterstitialAd(activity, highPriority);
    }

    /**
     * Instance field initializers run before the constructor body, so every listener below exists
     * once construction finishes.
     */
    private final InterstitialAdLoadCallback admLoadCallback = new AdmInterstitialLoadCallback(this);

    /**
     * Public FullScreenContentCallback for AdMob full-screen events, built with this manager and
     * the argument 1.
     */
    public final FullScreenContentCallback admFullScreenContentCallback = new RewardedFullScreenCallback(this, 1);

    /**
     * InterstitialLoadListener and InterstitialShowListener are each built twice. The argument 0
     * marks the instances wired to the Pangle load and show calls, and 1 marks the Unity ones.
     */
    private final ILoadAdListener pangleLoadAdListener = new InterstitialLoadListener(this, 0);

    private final IAdListener pangleAdListener = new InterstitialShowListener(this, 0);

    private final ILoadAdListener uniLoadAdListener = new InterstitialLoadListener(this, 1);

    private final IAdListener mUniIAdListener = new InterstitialShowListener(this, 1);

    private final MAdInterstitialListener mAdInterstitialListener = new InHouseInterstitialListener(this);

    /**
     * The single sink for load and show outcomes from every network. The reload check also reaches
     * the manager through its manager field.
     */
    public final SimpleAdListener mSimpleAdListener = new SimpleAdListener(this);

}
