package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;

/** The typed extra readers of API 33 and up. */
@RequiresApi(33)
public final class ExtrasApi34 {
    public static <T> T getParcelable(Intent intent, String name, Class<T> cls) {
        return intent.getParcelableExtra(name, cls);
    }

    public static Parcelable[] getParcelableArray(Intent intent, String name, Class<? extends Parcelable> cls) {
        return intent.getParcelableArrayExtra(name, cls);
    }

    public static <T> ArrayList<T> getParcelableArrayList(Intent intent, String name, Class<? extends T> cls) {
        return intent.getParcelableArrayListExtra(name, cls);
    }

    public static <T extends Serializable> T getSerializable(Intent intent, String name, Class<T> cls) {
        return intent.getSerializableExtra(name, cls);
    }
}
