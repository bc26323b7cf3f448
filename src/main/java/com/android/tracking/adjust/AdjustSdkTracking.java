package com.android.tracking.adjust;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.event_tracking.AdjustTracking;

/** The Adjust module's bridge: AdjustTracking reaches the Adjust SDK through it. */
public class AdjustSdkTracking extends AdjustTracking {
    public static int LOAD_MARKER = 1;
    private static final String APP_TOKEN = "adjust_app_token";
    private static final String PURCHASE_EVENT_TOKEN = "purchase";
    private static final String AD_REVENUE_SOURCE = "admob_sdk";

    public AdjustSdkTracking() {
    }

    @Override
    public void onCreate(Application application) {
        Adjust.onCreate(new AdjustConfig(application, APP_TOKEN,
                AdUnitID.AD_RELEASE ? AdjustConfig.ENVIRONMENT_PRODUCTION : AdjustConfig.ENVIRONMENT_SANDBOX));
    }

    /** Tracking runs in release builds only. */
    @Override
    public void autoOnOffAdjust() {
        Adjust.setEnabled(AdUnitID.AD_RELEASE);
    }

    @Override
    public void onInstallReceiver(Context context, Intent intent) {
        String referrer = intent != null ? intent.getStringExtra("referrer") : null;
        if (referrer != null) {
            Adjust.setReferrer(referrer, context);
        }
    }

    @Override
    public void onSendEventToAdjust(String eventToken) {
        Adjust.trackEvent(new AdjustEvent(eventToken));
    }

    @Override
    public void onSetAdjustEnabled(boolean enabled) {
        Adjust.setEnabled(enabled);
    }

    @Override
    public void onSendIAPRevToAdjust(double value, String currency, String orderID) {
        AdjustEvent event = new AdjustEvent(PURCHASE_EVENT_TOKEN);
        event.setRevenue(value, currency);
        event.setOrderId(orderID);
        Adjust.trackEvent(event);
    }

    @Override
    public void onSendAdRevToAdjust(double value, String currency, AdRevenueInfo adRevenueInfo) {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue(AD_REVENUE_SOURCE);
        adRevenue.setRevenue(value, currency);
        if (adRevenueInfo != null) {
            adRevenue.setAdRevenueNetwork(adRevenueInfo.getAdRevenueNetwork());
            adRevenue.setAdRevenueUnit(adRevenueInfo.getAdRevenueUnit());
            adRevenue.setAdRevenuePlacement(adRevenueInfo.getAdRevenuePlacement());
        }
        Adjust.trackAdRevenue(adRevenue);
    }
}
