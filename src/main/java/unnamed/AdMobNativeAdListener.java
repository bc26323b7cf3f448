package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;

/** An AdMob native ad's failure and clicks. */
public class AdMobNativeAdListener extends AdListener {
    private final ViewGroup adContainer;
    private final NAdListener listener;

    public AdMobNativeAdListener(ViewGroup adContainer, NAdListener listener) {
        this.adContainer = adContainer;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (NativeUnified): " + AdMobUtil.adErrorMessage(error), listener);
    }

    @Override
    public void onAdClicked() {
        NAListenerHelper.setNAdClickedListener(AdEnum.ADM, adContainer, listener);
    }
}
