package androidx.appcompat.utils;

import android.content.Context;

import androidx.annotation.Nullable;

public class SystemServiceUtil {
    /** The service by class, or by name when the class finds none; null when the context is null or on any failure. */
    @Nullable
    public static <T> T getSystemService(@Nullable Context context, Class<T> cls, String name) {
        try {
            if (context == null) {
                return null;
            }
            T service = context.getSystemService(cls);
            return service != null ? service : cls.cast(context.getSystemService(name));
        } catch (Throwable e) {
            return null;
        }
    }
}
