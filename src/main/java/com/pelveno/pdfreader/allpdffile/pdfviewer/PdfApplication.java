package com.pelveno.pdfreader.allpdffile.pdfviewer;

import android.app.Application;

import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.app.AppSupportSdk;
import androidx.appcompat.event_tracking.AdjustTracking;

/** The ad library's start work: ads, remote config, tracking and the first app-open ad. */
public class PdfApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSupportSdk.initAdMobSdk(this);
        AppSupportSdk.initMAdSdk(this);
        AdRemoteConfig.getInstances().setDefaultsAsync(R.xml.remote_config_defaults);
        AdRemoteConfig.getInstances().fetchAndActivate();
        AdjustTracking.onCreateAdjustSdk(this);
        AdjustTracking.setAutoOnOffAdjustSdk();
        if (!AdPrefUtil.isPremiumEnable(this)) {
            AppOpenAdManager.getInstances().loadAppOpenAd(this);
        }
    }
}
