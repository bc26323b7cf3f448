package androidx.appcompat.ads.format.native_banner.helper;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.NAdListener;

/** Tells an NAdListener, when there is one, on the main thread. */
public final class NAListenerHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setPlacementIdForListener(NAdListener listener, String placementId) {
        if (listener != null) {
            listener.setPlacementId(placementId);
        }
    }

    public static void setNAdErrorListener(AdEnum adEnum, ViewGroup adContainer, String error, NAdListener listener) {
        setNAdErrorListener(adEnum, false, adContainer, error, listener);
    }

    public static void setNAdErrorListener(AdEnum adEnum, boolean isFromCache, ViewGroup adContainer, String error, NAdListener listener) {
        if (listener != null) {
            onMain(() -> listener.onNAdError(adEnum, adContainer, error, isFromCache));
        }
    }

    public static void setNAdLoadedListener(AdEnum adEnum, ViewGroup adContainer, Object adObj, NAdListener listener) {
        setNAdLoadedListener(adEnum, false, adContainer, adObj, listener);
    }

    public static void setNAdLoadedListener(AdEnum adEnum, boolean isFromCache, ViewGroup adContainer, Object adObj, NAdListener listener) {
        if (listener != null) {
            onMain(() -> listener.onNAdLoaded(adEnum, adContainer, adObj, isFromCache));
        }
    }

    public static void setNAdClickedListener(AdEnum adEnum, ViewGroup adContainer, NAdListener listener) {
        if (listener != null) {
            onMain(() -> listener.onNAdClicked(adEnum, adContainer));
        }
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    private NAListenerHelper() {
    }
}
