package androidx.appcompat.ads.format.fan;

import android.os.Bundle;

/** The bridge to Facebook Audience Network; null while no bridge is present. */
public abstract class FanAd {
    public static FanAd AdBridge;

    public abstract boolean isFacebookAdapter(String adapterClassName);

    public abstract CharSequence getSocialContext(Bundle extras);
}
