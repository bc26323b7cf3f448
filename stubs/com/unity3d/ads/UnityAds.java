/* Stand-in for Unity Ads (not served here): an ad service that is never initialised in this build. */
package com.unity3d.ads;

public final class UnityAds {
    public static boolean isSupported() {
        return true;
    }

    public static boolean isInitialized() {
        return false;
    }
}
