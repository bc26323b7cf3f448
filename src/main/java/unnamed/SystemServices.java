package unnamed;

import android.content.Context;

public final class SystemServices {
    public static Object getStorageManager(Context context) {
        return context.getSystemService(Context.STORAGE_SERVICE);
    }
}
