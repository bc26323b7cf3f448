/*
 * Reads typed extras from an Intent in a way that works across Android versions. On API 34 and
 * above most methods hand off to ExtrasApi34 with the wanted class. Below that they use the
 * untyped Intent getters and, for single values, check the class themselves.
 */
package androidx.appcompat.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ExtrasApi34;

public class IntentUtil {
    @Nullable
    public static <T> T getParcelable(@NonNull Intent intent, @Nullable String name, @NonNull Class<T> cls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ExtrasApi34.getParcelable(intent, name, cls);
        }
        Parcelable parcelableExtra = intent.getParcelableExtra(name);
        // isInstance is false for null, so a missing extra and an extra of another type both
        // return null.
        if (!cls.isInstance(parcelableExtra)) {
            return null;
        }
        return (T) parcelableExtra;
    }

    @Nullable
    public static <T> T getParcelable0(@Nullable Intent intent, @Nullable String name, @Nullable Class<T> cls) {
        Object t = null;
        // The typed lookup runs only on API 34+ with a non-null class. Any throw from it is
        // swallowed and leads to the untyped fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && cls != null) {
            try {
                t = intent.getParcelableExtra(name, cls);
            } catch (Throwable th) {
                t = null;
            }
        }
        // Also reached on older versions or when the typed lookup found nothing. A null intent
        // throws here, is caught, and the method returns null. This result is not checked against
        // cls.
        if (t == null) {
            try {
                t = intent.getParcelableExtra(name);
            } catch (Throwable ignored) {
            }
        }
        return (T) t;
    }

    @SuppressLint({"ArrayReturn", "NullableCollection"})
    @Nullable
    public static Parcelable[] getParcelableArray(@NonNull Intent intent, @Nullable String name, @NonNull Class<? extends Parcelable> cls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ExtrasApi34.getParcelableArray(intent, name, cls);
        }
        // Below API 34 the array is returned as read, with no filtering by cls.
        return intent.getParcelableArrayExtra(name);
    }

    @SuppressLint({"ConcreteCollection", "NullableCollection"})
    @Nullable
    public static <T> ArrayList<T> getParcelableArrayList(@NonNull Intent intent, @Nullable String name, @NonNull Class<? extends T> cls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ExtrasApi34.getParcelableArrayList(intent, name, cls);
        }
        // The list's elements are not checked against cls before the cast.
        return (ArrayList<T>) intent.getParcelableArrayListExtra(name);
    }

    @Nullable
    public static <T extends Serializable> T getSerializable(@NonNull Intent intent, @Nullable String name, @NonNull Class<T> cls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ExtrasApi34.getSerializable(intent, name, cls);
        }
        Serializable serializableExtra = intent.getSerializableExtra(name);
        if (!cls.isInstance(serializableExtra)) {
            return null;
        }
        return cls.cast(serializableExtra);
    }
}
