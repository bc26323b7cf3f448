/* Stand-in for Unity Ads' banner (not served here): an empty view whose every load reports an error. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("NO_FILL", "No fill"));
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public abstract static class Listener {
        public void onBannerLoaded(BannerView view) {
        }

        public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
        }

        public void onBannerClick(BannerView view) {
        }
    }
}
