package unnamed;

import androidx.annotation.NonNull;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

/** Ends or continues the rewarded load chain: a failure tries the next network until each has had its turn. */
public class AdStateNotifier {
    private final SimpleRewardedAdManager manager;

    public AdStateNotifier(SimpleRewardedAdManager manager) {
        this.manager = manager;
    }

    public void resetLoading() {
        manager.mAtomicAdLoading.set(false);
    }

    public void onAdLoaded(@NonNull AdEnum adEnum) {
        resetLoading();
        manager.callbackAdToLoaded(adEnum);
    }

    public void onAdFailedToLoad(@NonNull AdEnum adEnum, String message) {
        if (++manager.adRetry < manager.adPriority.adSize(true)) {
            manager.getHandler().post(new AdLoadTask(manager, 0));
        } else {
            resetLoading();
            manager.callbackAdFailedToLoad(adEnum, message);
        }
    }
}
