package androidx.appcompat.ads.format.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;

public interface BaseRewardedVideoManager {
    void adPause();

    void adResume();

    void adDestroy();

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    boolean isAdLoaded();

    void loadRewardedVideo(@Nullable Context context, ILoadAdListener loadAdListener);

    void showRewardedVideo(Activity activity, VAdListener showAdListener);
}
