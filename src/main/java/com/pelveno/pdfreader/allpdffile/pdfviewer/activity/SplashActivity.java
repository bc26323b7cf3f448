package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdRemoteConfig;

import com.pelveno.pdfreader.allpdffile.pdfviewer.databinding.ActivitySplashBinding;

/** Shows while the start work runs (the remote config above all), then opens the main screen. */
public class SplashActivity extends SuperActivity {
    private static final long CHECK_INTERVAL = 100L;
    private static final long MAX_WAIT = 3000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long waited;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        handler.postDelayed(this::openMainWhenReady, CHECK_INTERVAL);
    }

    private void openMainWhenReady() {
        waited += CHECK_INTERVAL;
        if (AdRemoteConfig.getInstances().isActivated() || waited >= MAX_WAIT) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            handler.postDelayed(this::openMainWhenReady, CHECK_INTERVAL);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
