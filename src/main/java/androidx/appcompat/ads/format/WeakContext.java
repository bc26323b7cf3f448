package androidx.appcompat.ads.format;

import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/** A context held weakly; a new one given replaces it. */
public final class WeakContext {
    private WeakReference<Context> reference;

    public WeakContext(Context context) {
        reference = new WeakReference<>(context);
    }

    @Nullable
    public synchronized Context getAndSet(@Nullable Context context) {
        if (context != null) {
            reference = new WeakReference<>(context);
            return context;
        }
        return reference.get();
    }
}
