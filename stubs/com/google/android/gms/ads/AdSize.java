/* Stand-in for Google Mobile Ads (not served here): an ad service, so it loads nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FLUID = new AdSize(-3, -4);
    public static final AdSize INVALID = new AdSize(0, 0);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Height about 15% of the width, between 50 and 90 dp, as anchored adaptive banners are. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return width <= 0 ? INVALID : new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return width <= 0 ? INVALID : new AdSize(width, Math.max(50, context.getResources().getConfiguration().screenHeightDp));
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return width <= 0 || maxHeight < 32 ? INVALID : new AdSize(width, maxHeight);
    }
}
