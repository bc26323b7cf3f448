package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;

/** Tells a rewarded listener of an error: 0 the load failed, 1 the show failed. */
public class AdErrorCallbackTask implements Runnable {
    private final SimpleRewardedAdManager manager;
    private final AdEnum adEnum;
    private final String message;
    private final int kind;

    public AdErrorCallbackTask(SimpleRewardedAdManager manager, AdEnum adEnum, String message, int kind) {
        this.manager = manager;
        this.adEnum = adEnum;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        ILoadAdListener loadListener = manager.mLoadAdListener;
        VAdListener showListener = manager.mShowAdListener;
        if (kind == 0 && loadListener != null) {
            loadListener.onAdFailedToLoad(adEnum, message);
        } else if (kind == 1 && showListener != null) {
            showListener.onIAdDisplayError(adEnum, message);
        }
    }
}
