/* Stand-in for Google Mobile Ads' AdMob adapter (not served here): only its class names the network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
