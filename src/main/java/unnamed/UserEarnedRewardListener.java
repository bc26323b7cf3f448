package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

/** A reward earned: the listener hears it and it counts toward the day's cap of rewards. */
public class UserEarnedRewardListener implements OnUserEarnedRewardListener {
    private final SimpleRewardedAdManager manager;

    public UserEarnedRewardListener(SimpleRewardedAdManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem item) {
        Context context = manager.context();
        String placementId = manager.getPlacementId(AdEnum.ADM);
        manager.mRewardedTracking.logClicks(context, placementId, manager.mRewardedTracking.incrementAndGetAdClick(context, placementId));
        manager.setCallbackAAdRewarded(AdEnum.ADM, item.getType(), String.valueOf(item.getAmount()));
    }
}
