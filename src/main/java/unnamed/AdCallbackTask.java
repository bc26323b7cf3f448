package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;

/** Tells a rewarded listener: 0 video completed, 1 loaded, 2 closed, 3 clicked, 4 displayed. */
public class AdCallbackTask implements Runnable {
    private final SimpleRewardedAdManager manager;
    private final AdEnum adEnum;
    private final int kind;

    public AdCallbackTask(SimpleRewardedAdManager manager, AdEnum adEnum, int kind) {
        this.manager = manager;
        this.adEnum = adEnum;
        this.kind = kind;
    }

    @Override
    public void run() {
        ILoadAdListener loadListener = manager.mLoadAdListener;
        VAdListener showListener = manager.mShowAdListener;
        if (kind == 1) {
            if (loadListener != null) {
                loadListener.onAdLoaded(adEnum);
            }
        } else if (showListener != null) {
            if (kind == 0) {
                showListener.onIAdVideoCompleted(adEnum);
            } else if (kind == 2) {
                showListener.onIAdClosed(adEnum);
            } else if (kind == 3) {
                showListener.onIAdClicked(adEnum);
            } else {
                showListener.onIAdDisplayed(adEnum);
            }
        }
    }
}
