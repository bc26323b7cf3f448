package androidx.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.AdFailManager;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.format.track.AdTracking;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.app.InAppUpdateActivity;
import androidx.appcompat.app.NativeAdRecyclerActivity;
import androidx.appcompat.fragment.CleverAdFragment;
import androidx.appcompat.mad.ads.MAdActivity;
import androidx.appcompat.mad.ads.MAdInterstitial;
import androidx.appcompat.mad.ads.MAdInterstitialListener;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The ad SDK on the stand-in services: every network ad is a no-fill, and house ads come from a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private HttpServer server;
    private FragmentActivity activity;
    private CleverAdFragment fragment;

    @Before
    public void setUp() throws Exception {
        com.pelveno.pdfreader.allpdffile.pdfviewer.TestFilesAccess.newProcess();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CleverAdFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "ads").commitNow();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serveHouseAds() throws Exception {
        server = com.pelveno.pdfreader.allpdffile.pdfviewer.TestFilesAccess.serve(new File("stubs/mad-server"));
        AdUnitID.MAD_SERVER_URL = "http://localhost:" + server.getAddress().getPort();
    }

    private static void await(BooleanSupplier condition) throws Exception {
        com.pelveno.pdfreader.allpdffile.pdfviewer.TestFilesAccess.await(condition);
    }

    private IAdListener recorder() {
        return new IAdListener() {
            @Override
            public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
                events.add("error " + error);
            }

            @Override
            public void onIAdClosed(@NonNull AdEnum adKey) {
                events.add("closed");
            }
        };
    }

    @Test
    public void remoteValuesFallBackToTheCallersDefaultForUnknownKeys() {
        assertEquals("large", AdRemoteConfig.getInstances().getValue("NATIVE_EXIT_AD_SIZE", "x"));
        assertEquals("fallback", AdRemoteConfig.getInstances().getValue("UNKNOWN_KEY", "fallback"));
    }

    @Test
    public void interstitialsEndWithTheCallersListenerWhenNothingFills() throws Exception {
        fragment.showForceInterstitialAd(recorder());
        assertEquals("closed", events.get(events.size() - 1));
        events.clear();
        fragment.showAdBackPress(recorder(), 0);
        assertEquals("error The Ad not allowed to display", events.get(0));
        events.clear();
        fragment.showRandomInterstitialAd(recorder());
        assertEquals("closed", events.get(events.size() - 1));
        events.clear();
        fragment.showExitInterstitialAd(new androidx.appcompat.ads.listener.ExitIAdListener() {
            @Override
            public void onIAdClosed(@NonNull AdEnum adKey) {
                events.add("exit closed");
            }
        });
        assertEquals("exit closed", events.get(events.size() - 1));
        events.clear();
        fragment.loadAndShowInterstitial(recorder());
        await(() -> events.contains("closed"));
        assertTrue(events.contains("closed"));
        assertFalse("the loading dialog shows, then closes", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardedVideoReportsTheFailedLoad() throws Exception {
        String[] failed = {null};
        fragment.loadRewardedVideo(new ILoadAdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdEnum adKey, String error) {
                failed[0] = adKey + " " + error;
            }
        });
        await(() -> failed[0] != null);
        assertTrue(failed[0], failed[0].startsWith("MAD"));
        fragment.showRewardedVideo(new androidx.appcompat.ads.listener.VAdListener() {
            @Override
            public void onIAdDisplayError(@NonNull AdEnum adKey, String error) {
                events.add("error");
            }
        });
        await(() -> events.contains("error"));
        assertEquals(List.of("error"), events);
    }

    @Test
    public void bannersWalkTheNetworksAndFallBackToHouseAds() throws Exception {
        String[] result = {null};
        NAdListener listener = new NAdListener() {
            @Override
            public void onNAdLoaded(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, @Nullable Object adObj, boolean isFromCache) {
                result[0] = "loaded " + adKey;
            }

            @Override
            public void onNAdError(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, String message, boolean isFromCache) {
                result[0] = "error";
            }
        };
        FrameLayout container = new FrameLayout(activity);
        fragment.displayBannerAdToView(container, listener);
        await(() -> result[0] != null);
        assertEquals("error", result[0]);
        assertEquals(0, container.getChildCount());

        serveHouseAds();
        result[0] = null;
        fragment.displayBannerAdToView(container, listener);
        await(() -> result[0] != null);
        assertEquals("loaded MAD", result[0]);
        assertTrue(container.getChildAt(0) instanceof NativeAdView);

        server.stop(0);
        server = null;
        result[0] = null;
        FrameLayout later = new FrameLayout(activity);
        fragment.displayBannerAdToView(later, listener);
        await(() -> result[0] != null);
        assertEquals("the server's ads stay in the cache", "loaded MAD", result[0]);
        assertTrue(later.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void backPressAdsWaitTheAppTimeoutAndTheCallersSeconds() {
        SimpleInterstitialManager interstitials = (SimpleInterstitialManager) SimpleInterstitialManager.getInstances(app);
        interstitials.currentTime = System.currentTimeMillis() - AdUnitID.APP_TIMEOUT - 1000;
        assertTrue(fragment.allowShowAdBackPress(0));
        assertFalse(fragment.allowShowAdBackPress(3));
    }

    @Test
    public void aLoadThatOutlastsTheLoadingDialogEndsWithTheCallersListenerOnce() throws Exception {
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            AdUnitID.MAD_SERVER_URL = "http://localhost:" + silent.getLocalPort();
            AdUnitID.AD_TIMEOUT = 500L;
            fragment.loadAndShowInterstitial(recorder());
            await(() -> events.contains("closed"));
            assertEquals(List.of("error Ad load timeout", "closed"), events);
        } finally {
            AdUnitID.AD_TIMEOUT = 10000L;
        }
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the failure that follows tells it nothing more", 2, events.size());
    }

    @Test
    public void failedLoadsBackOffAndImpressionsAreCappedPerDay() {
        AdFailManager manager = new AdFailManager();
        manager.put(AdEnum.ADM, "unit");
        assertTrue(manager.checkPoint(AdEnum.ADM, "unit"));
        manager.put(AdEnum.ADM, "unit");
        assertFalse(manager.checkPoint(AdEnum.ADM, "unit"));
        manager.reset(AdEnum.ADM, "unit");
        assertTrue(manager.checkPoint(AdEnum.ADM, "unit"));

        SimpleInterstitialManager interstitials = (SimpleInterstitialManager) SimpleInterstitialManager.getInstances(app);
        String placement = interstitials.getPlacementId(AdEnum.ADM);
        for (int i = 0; i <= AdUnitID.ADMOB_IMPRESSIONS; i++) {
            assertFalse(interstitials.isMaxImpressions(AdEnum.ADM));
            AdTracking.getInstance().incrementAndGetAdImpression(app, placement);
        }
        assertTrue(interstitials.isMaxImpressions(AdEnum.ADM));
    }

    @Test
    public void houseInterstitialLoadsAndShowsItsScreen() throws Exception {
        serveHouseAds();
        List<String> house = new ArrayList<>();
        MAdInterstitial interstitial = new MAdInterstitial(app);
        interstitial.setAdListener(new MAdInterstitialListener() {
            public void onMAdLoaded() { house.add("loaded"); }
            public void onMAdError(String error) { house.add("error"); }
            public void onMAdDisplayed() { house.add("displayed"); }
            public void onMAdClicked() { house.add("clicked"); }
            public void onMAdDisplayError(String error) { house.add("display error"); }
            public void onMAdClosed() { house.add("closed"); }
        });
        interstitial.show();
        assertEquals(List.of("display error", "closed"), house);
        house.clear();
        interstitial.load();
        await(interstitial::isLoaded);
        interstitial.show();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MAdActivity.class.getName(), started.getComponent().getClassName());
        MAdActivity screen = Robolectric.buildActivity(MAdActivity.class, started).setup().get();
        screen.findViewById(androidx.appcompat.mad.R.id.mad_ad_cta).performClick();
        screen.finish();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(MAdActivity.class, started).setup().destroy();
        assertEquals(List.of("loaded", "displayed", "clicked"), house.subList(0, 3));
        assertTrue(house.contains("closed"));
    }

    @Test
    public void listAdsShowHouseAds() throws Exception {
        serveHouseAds();
        NativeAdRecyclerActivity host = Robolectric.buildActivity(NativeAdRecyclerActivity.class).setup().get();
        int[] stock = {0};
        host.loadNativeAdsManager(1, null, new NativeAdRecyclerActivity.AdRecyclerListener() {
            public void onNativeAdsLoaded(int numAds) { stock[0] = numAds; }
            public void onNativeAdsFailed(String error) { }
        });
        await(() -> stock[0] == 1);
        FrameLayout row = new FrameLayout(host);
        assertTrue(host.populateNativeAdsManager(row, androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize.NATIVE_MEDIUM, null));
        assertTrue(row.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void updatePromptFollowsTheRemoteConfigAndShowsOnce() {
        InAppUpdateActivity host = Robolectric.buildActivity(InAppUpdateActivity.class).setup().get();
        assertFalse(host.isRequestUpdateApp());
        host.popupDialogForCompleteUpdate();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        host.popupDialogForCompleteUpdate();
        assertTrue(prompt == ShadowDialog.getLatestDialog() && prompt.isShowing());
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        static FakeAppUpdateManager fake;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void flexibleUpdateDownloadsThenAsksToRestartAndInstalls() {
        FakeAppUpdateManager fake = ShadowAppUpdateManagerFactory.fake = new FakeAppUpdateManager(app);
        fake.setUpdateAvailable(99);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Collections.singletonMap("CHECK_APP_UPDATE", true));
        InAppUpdateActivity host = Robolectric.buildActivity(InAppUpdateActivity.class).setup().get();
        host.checkAppUpdate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((androidx.appcompat.app.AlertDialog) prompt).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void appOpenAdClearsItsLoadingFlagAfterANoFillAndItsShowEndsClosed() throws Exception {
        AppOpenAdManager manager = AppOpenAdManager.getInstances();
        String[] failed = {null};
        manager.loadAppOpenAd(activity, new ILoadAdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdEnum adKey, String error) {
                failed[0] = error;
            }
        });
        await(() -> failed[0] != null);
        assertFalse(failed[0], manager.mAtomicAdLoading.get());
        manager.show(activity, recorder());
        assertEquals(java.util.Arrays.asList("error AppOpenAd: Ad not to load", "closed"), events);
    }

    @Test
    public void eventsWaitForAReleaseBuildAndTheAnalyticsTime() {
        long now = System.currentTimeMillis();
        try {
            AdUnitID.ANALYTICS_TIME = now + 60_000L;
            fragment.logEvent("too_early");
            AdUnitID.ANALYTICS_TIME = now - 60_000L;
            AdUnitID.AD_RELEASE = false;
            fragment.logEvent("debug_build");
            AdUnitID.AD_RELEASE = true;
            fragment.logEvent("logged");
        } finally {
            AdUnitID.ANALYTICS_TIME = 0L;
            AdUnitID.AD_RELEASE = true;
        }
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("event logged"), logged);
    }

    @Test
    public void premiumTurnsTheAdsOff() {
        app.getSharedPreferences("ap_ads_prefs", Context.MODE_PRIVATE).edit().putBoolean("premium_enable", true).commit();
        String[] error = {null};
        fragment.displayBannerAdToView(new FrameLayout(activity), new NAdListener() {
            @Override
            public void onNAdError(@NonNull AdEnum adKey, @Nullable ViewGroup adContainer, String message, boolean isFromCache) {
                error[0] = message;
            }
        });
        assertEquals("AdActivity => Invalid ad request.", error[0]);
        events.clear();
        fragment.showForceInterstitialAd(recorder());
        assertTrue(events.contains("closed"));
    }
}
