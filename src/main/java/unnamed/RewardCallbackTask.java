package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.listener.VAdListener;

/** Tells the rewarded listener of the reward. */
public class RewardCallbackTask implements Runnable {
    private final SimpleRewardedAdManager manager;
    private final AdEnum adEnum;
    private final String type;
    private final String amount;

    public RewardCallbackTask(int kind, SimpleRewardedAdManager manager, AdEnum adEnum, String type, String amount) {
        this.manager = manager;
        this.adEnum = adEnum;
        this.type = type;
        this.amount = amount;
    }

    @Override
    public void run() {
        VAdListener listener = manager.mShowAdListener;
        if (listener != null) {
            listener.onIAdRewarded(adEnum, type, amount);
        }
    }
}
