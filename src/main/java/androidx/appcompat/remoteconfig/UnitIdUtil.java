package androidx.appcompat.remoteconfig;

import android.content.Context;

import androidx.appcompat.utils.ParseUtil;

/** The local config store: values kept as strings in ConfigPref and read back in their type. */
public final class UnitIdUtil {
    public static void saveUnitId(Context context, String name, String value) {
        ConfigPref.putUnitId(context, name, value);
    }

    public static String getValue(Context context, String name, String defaultValue) {
        return ConfigPref.getUnitId(context, name, defaultValue);
    }

    public static boolean getValue(Context context, String name, boolean defaultValue) {
        String value = ConfigPref.getUnitId(context, name, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static int getValue(Context context, String name, int defaultValue) {
        return (int) ParseUtil.parseLong(ConfigPref.getUnitId(context, name, null), defaultValue);
    }

    public static long getValue(Context context, String name, long defaultValue) {
        return ParseUtil.parseLong(ConfigPref.getUnitId(context, name, null), defaultValue);
    }

    public static float getValue(Context context, String name, float defaultValue) {
        try {
            return Float.parseFloat(ConfigPref.getUnitId(context, name, null).trim());
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    private UnitIdUtil() {
    }
}
