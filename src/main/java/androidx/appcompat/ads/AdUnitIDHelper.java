package androidx.appcompat.ads;

import android.text.TextUtils;

public final class AdUnitIDHelper {
    /** AdMob loads are held to the idle times and the daily impression cap. */
    public static boolean checkAdMobLimited(AdEnum adEnum) {
        return adEnum == AdEnum.ADM;
    }

    public static boolean isValidUnitId(String unitId) {
        return !TextUtils.isEmpty(unitId) && unitId.trim().length() == unitId.length();
    }

    /** Takes the ids the remote config gives, under the names of their fields. */
    public static void loadUnitIDFromFirebaseConfig() {
        AdRemoteConfig config = AdRemoteConfig.getInstances();
        AdUnitID.ADMOB_APP_OPEN_ID = config.getValue("ADMOB_APP_OPEN_ID", AdUnitID.ADMOB_APP_OPEN_ID);
        AdUnitID.ADMOB_INTERSTITIAL_ID = config.getValue("ADMOB_INTERSTITIAL_ID", AdUnitID.ADMOB_INTERSTITIAL_ID);
        AdUnitID.ADMOB_REWARDED_ID = config.getValue("ADMOB_REWARDED_ID", AdUnitID.ADMOB_REWARDED_ID);
        AdUnitID.ADMOB_NATIVE_ID = config.getValue("ADMOB_NATIVE_ID", AdUnitID.ADMOB_NATIVE_ID);
        AdUnitID.ADMOB_NATIVE_BANNER_ID = config.getValue("ADMOB_NATIVE_BANNER_ID", AdUnitID.ADMOB_NATIVE_BANNER_ID);
        AdUnitID.ADMOB_NATIVE_EXIT_ID = config.getValue("ADMOB_NATIVE_EXIT_ID", AdUnitID.ADMOB_NATIVE_EXIT_ID);
        AdUnitID.ADMOB_SMARTBANNER_ID = config.getValue("ADMOB_SMARTBANNER_ID", AdUnitID.ADMOB_SMARTBANNER_ID);
        AdUnitID.ADMOB_IDLE_TIME = config.getValue("ADMOB_IDLE_TIME", AdUnitID.ADMOB_IDLE_TIME);
        AdUnitID.ADMOB_IMPRESSIONS = config.getValue("ADMOB_IMPRESSIONS", AdUnitID.ADMOB_IMPRESSIONS);
        AdUnitID.INTERSTITIAL_MAX_CLICK = config.getValue("INTERSTITIAL_MAX_CLICK", AdUnitID.INTERSTITIAL_MAX_CLICK);
    }

    private AdUnitIDHelper() {
    }
}
