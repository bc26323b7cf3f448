package androidx.appcompat.utils;

public class ParseUtil {
    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
