/*
 * Holds one key's impression and click counts for the current day, each kept in a Counter's count
 * field and read back through the two getters and toString.
 */
package androidx.appcompat.ads.format.track;

import androidx.annotation.NonNull;

import unnamed.Counter;

public final class AdTrackInfo {
    final Counter impressions = new Counter();
    final Counter clicks = new Counter();

    public int getClicks() {
        return clicks.count;
    }

    public int getImpressions() {
        return impressions.count;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AdTrackInfo (Impressions: ").append(impressions.count).append(", click: ").append(clicks.count).append("). ");
        return builder.toString();
    }
}
