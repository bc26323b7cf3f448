package androidx.appcompat.ads.listener;

/** Hears an interstitial on behalf of another listener. */
public abstract class ForwardIAdListener extends IAdListener {
}
