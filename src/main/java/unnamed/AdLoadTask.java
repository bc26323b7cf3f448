package unnamed;

import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

/** Loads the next rewarded network (0), or starts a new chain after a show (1). */
public class AdLoadTask implements Runnable {
    private final SimpleRewardedAdManager manager;
    private final int kind;

    public AdLoadTask(SimpleRewardedAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            if (!manager.mIsAdLoadNext || manager.mAtomicAdLoading.getAndSet(true)) {
                return;
            }
            manager.adRetry = 0;
        }
        manager.cleverLoadRewardedVideoAd();
    }
}
