package androidx.appcompat.ads.listener;

/** An NAdListener that needs nothing. */
public class SimpleNAdListener extends NAdListener {
}
