package androidx.appcompat.ads.listener;

/** Hears the interstitial shown on leaving the app. */
public abstract class ExitIAdListener extends IAdListener {
}
