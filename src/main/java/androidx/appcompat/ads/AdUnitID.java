package androidx.appcompat.ads;

/**
 * The ad settings. The AdMob ids are Google's public sample ids, which reach the Mobile Ads
 * stand-in; Pangle and Unity have none, so they stay off. The remote config may replace the ids
 * (AdUnitIDHelper).
 */
public final class AdUnitID {
    public static String ADMOB_APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921";
    public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    public static String ADMOB_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    public static String ADMOB_NATIVE_BANNER_ID = "ca-app-pub-3940256099942544/2247696110";
    public static String ADMOB_NATIVE_EXIT_ID = "ca-app-pub-3940256099942544/2247696110";
    public static String ADMOB_SMARTBANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String PANGLE_INTERSTITIAL_ID = "";
    public static String UNITY_INTERSTITIAL_ID = "";
    public static String UNITY_BANNER_ID = "";

    /** Waits after failed loads: "10s30s60s" waits 0, 10, 30, then 60 seconds. */
    public static String ADMOB_IDLE_TIME = "10s30s60s120s";
    /** Daily caps per placement; 0 turns a cap off. */
    public static int ADMOB_IMPRESSIONS = 30;
    public static int INTERSTITIAL_MAX_CLICK = 3;
    public static int MAX_REWARDED = 10;

    /** How long a load-and-show waits for an ad, in ms. */
    public static long AD_TIMEOUT = 10000L;
    /** Time after start before a back press may show an ad, in ms. */
    public static long APP_TIMEOUT = 5000L;
    /** Analytics events are sent from this time on (epoch ms); 0 sends always. */
    public static long ANALYTICS_TIME = 0L;
    public static boolean AD_RELEASE = true;
    /** Shows cached house ads while network ads load. */
    public static boolean FIRST_AD_CACHE = true;

    /** The house-ad server; a setting that points at this machine. */
    public static String MAD_SERVER_URL = "http://localhost:8765";
    public static String STORE_URL = "https://play.google.com/store/apps";
    public static String PRIVACY_URL = MAD_SERVER_URL + "/privacy.html";
    public static String FEEDBACK = "feedback@example.com";

    private AdUnitID() {
    }
}
