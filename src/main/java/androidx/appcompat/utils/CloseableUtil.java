package androidx.appcompat.utils;

import java.io.Closeable;

public class CloseableUtil {
    /** Closes quietly; null is allowed. */
    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }
}
