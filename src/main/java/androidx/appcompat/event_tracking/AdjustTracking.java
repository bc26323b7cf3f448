/*
 * Wraps an optional Adjust attribution integration behind static calls that work whether or not
 * the Adjust SDK is bundled. At class load it checks for com.adjust.sdk.Adjust and, if that class
 * is found, builds one AdjustSdkTracking instance and keeps it in a static field; otherwise the
 * field stays null. Each public static method checks that field and forwards to the matching
 * abstract method, swallowing any Throwable so tracking failures never reach the caller.
 * AdRevenueInfo and its Builder carry optional network, unit and placement labels for ad revenue
 * reports.
 */
package androidx.appcompat.event_tracking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.android.tracking.adjust.AdjustSdkTracking;

public abstract class AdjustTracking {
    private static final String CLASS_NAME = "com.android.tracking.adjust.AdjustSdkTracking";
    /**
     * Created once during static initialization. It is null when the Adjust SDK class is missing
     * or construction throws, and then every static entry point below does nothing.
     */
    private static final AdjustTracking adjustTracking = newInstance();

    /**
     * Forwards the Application to the implementation's onCreate. The call is skipped silently when
     * no implementation exists, and any exception is discarded.
     */
    public static void onCreateAdjustSdk(Application app) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onCreate(app);
            } catch (Throwable th) {
            }
        }
    }

    public static void setAutoOnOffAdjustSdk() {
        if (adjustTracking != null) {
            try {
                adjustTracking.autoOnOffAdjust();
            } catch (Throwable th) {
            }
        }
    }

    public static void onAdjustInstallReceiver(Context context, Intent intent) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onInstallReceiver(context, intent);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Passes the string straight through as the implementation's eventToken argument; no
     * validation or null check happens here.
     */
    public static void sendEventToAdjust(String event) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onSendEventToAdjust(event);
            } catch (Throwable th) {
            }
        }
    }

    public static void setAdjustEnabled(boolean value) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onSetAdjustEnabled(value);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Forwards the purchase amount, currency and order id unchanged.
     */
    public static void sendIAPRevToAdjust(double netRevenue, String curren, String orderID) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onSendIAPRevToAdjust(netRevenue, curren, orderID);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Reports ad revenue with no extra attribution by passing a null AdRevenueInfo to the
     * implementation.
     */
    public static void sendAdRevToAdjust(double revenue, String currency) {
        sendAdRevToAdjust(revenue, currency, (AdRevenueInfo) null);
    }

    /**
     * Wraps only the network label, so the built AdRevenueInfo has that network and a null unit
     * and null placement.
     */
    public static void sendAdRevToAdjust(double revenue, String currency, String adRevenueNetwork) {
        sendAdRevToAdjust(revenue, currency, new AdRevenueInfo.Builder().setAdRevenueNetwork(adRevenueNetwork).build());
    }

    public static void sendAdRevToAdjust(double revenue, String currency, AdRevenueInfo adRevenueInfo) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onSendAdRevToAdjust(revenue, currency, adRevenueInfo);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Returns null instead of throwing when Adjust is absent or when loading or instantiating
     * AdjustSdkTracking fails. An exception escaping here would break static initialization of
     * this class, and every later call would fail.
     */
    private static AdjustTracking newInstance() {
        if (isAvailable()) {
            try {
                // Touches the tracking class before creating it.
                int loadMarker = AdjustSdkTracking.LOAD_MARKER;
                // Uses the no-argument constructor reflectively. A ClassCastException from the
                // cast is caught below like any other failure.
                return (AdjustTracking) AdjustSdkTracking.class.getDeclaredConstructor().newInstance();
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * Looks the Adjust SDK up by name, so AdjustSdkTracking is referenced only after that class
     * has been found. The message is logged only when AdLogUtil reports debug mode.
     */
    private static boolean isAvailable() {
        try {
            Class.forName("com.adjust.sdk.Adjust");
            return true;
        } catch (Throwable th) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.log("class com.adjust.sdk.Adjust not found");
            }
            return false;
        }
    }

    /**
     * Each abstract hook is reached through its matching static wrapper above, which catches
     * whatever the hook throws.
     */
    public abstract void onCreate(Application application);

    public abstract void autoOnOffAdjust();

    public abstract void onInstallReceiver(Context context, Intent intent);

    public abstract void onSendEventToAdjust(String eventToken);

    public abstract void onSetAdjustEnabled(boolean enabled);

    public abstract void onSendIAPRevToAdjust(double value, String currency, String orderID);

    public abstract void onSendAdRevToAdjust(double value, String currency, AdRevenueInfo adRevenueInfo);

    /**
     * Fields are set only by Builder.build and are read through getters, and any of the three may
     * be null.
     */
    public static class AdRevenueInfo {
        private String adRevenueNetwork;
        private String adRevenuePlacement;
        private String adRevenueUnit;

        public String getAdRevenueNetwork() {
            return this.adRevenueNetwork;
        }

        public String getAdRevenueUnit() {
            return this.adRevenueUnit;
        }

        public String getAdRevenuePlacement() {
            return this.adRevenuePlacement;
        }

        @Override
        @NonNull
        public String toString() {
            // A null field appears as 'null' inside the quotes, for example adRevenueUnit='null'.
            return "AdRevenueInfo{adRevenueNetwork='" + this.adRevenueNetwork + "', adRevenueUnit='" + this.adRevenueUnit + "', adRevenuePlacement='" + this.adRevenuePlacement + "'}";
        }

        public static class Builder {
            private String adRevenueNetwork;
            private String adRevenueUnit;
            private String adRevenuePlacement;

            public Builder setAdRevenueNetwork(String source) {
                this.adRevenueNetwork = source;
                return this;
            }

            public Builder setAdRevenueUnit(String unit) {
                this.adRevenueUnit = unit;
                return this;
            }

            public Builder setAdRevenuePlacement(String placement) {
                this.adRevenuePlacement = placement;
                return this;
            }

            /**
             * Copies the builder's current values into a new object, so the builder can be reused
             * and later setter calls do not change objects already built.
             */
            public AdRevenueInfo build() {
                AdRevenueInfo object = new AdRevenueInfo();
                object.adRevenueNetwork = this.adRevenueNetwork;
                object.adRevenueUnit = this.adRevenueUnit;
                object.adRevenuePlacement = this.adRevenuePlacement;
                return object;
            }
        }
    }
}
