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
    public static <T> T getParcelable(@NonNull Intent intent, @Nullable String str, @NonNull Class<T> cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return ExtrasApi34.getParcelable(intent, str, cls);
        }
        Parcelable parcelableExtra = intent.getParcelableExtra(str);
        if (!cls.isInstance(parcelableExtra)) {
            return null;
        }
        return (T) parcelableExtra;
    }

    @Nullable
    public static <T> T getParcelable0(@Nullable Intent intent, @Nullable String str, @Nullable Class<T> cls) {
        Object t = null;
        if (Build.VERSION.SDK_INT >= 34 && cls != null) {
            try {
                t = intent.getParcelableExtra(str, cls);
            } catch (Throwable th) {
                t = null;
            }
        }
        if (t == null) {
            try {
                t = intent.getParcelableExtra(str);
            } catch (Throwable th2) {
            }
        }
        return (T) t;
    }

    @SuppressLint({"ArrayReturn", "NullableCollection"})
    @Nullable
    public static Parcelable[] getParcelableArray(@NonNull Intent intent, @Nullable String str, @NonNull Class<? extends Parcelable> cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return ExtrasApi34.getParcelableArray(intent, str, cls);
        }
        return intent.getParcelableArrayExtra(str);
    }

    @SuppressLint({"ConcreteCollection", "NullableCollection"})
    @Nullable
    public static <T> ArrayList<T> getParcelableArrayList(@NonNull Intent intent, @Nullable String str, @NonNull Class<? extends T> cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return ExtrasApi34.getParcelableArrayList(intent, str, cls);
        }
        return (ArrayList<T>) intent.getParcelableArrayListExtra(str);
    }

    @Nullable
    public static <T extends Serializable> T getSerializable(@NonNull Intent intent, @Nullable String str, @NonNull Class<T> cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return ExtrasApi34.getSerializable(intent, str, cls);
        }
        Serializable serializableExtra = intent.getSerializableExtra(str);
        if (!cls.isInstance(serializableExtra)) {
            return null;
        }
        return cls.cast(serializableExtra);
    }
}
