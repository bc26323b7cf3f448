package androidx.appcompat.ads;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order in which networks are tried, one list for natives and banners and one for
 * interstitials (rewarded ads use the latter). The house ads come last, as the fallback.
 */
public final class AdPriority {
    private static final List<AdEnum> DEFAULT_PRIORITY = Arrays.asList(AdEnum.ADM, AdEnum.UNITY, AdEnum.MAD);
    private static volatile AdPriority sInstance;
    private final List<AdEnum> nativePriority = new ArrayList<>(DEFAULT_PRIORITY);
    private final List<AdEnum> interstitialPriority = new ArrayList<>(Arrays.asList(AdEnum.ADM, AdEnum.MAD));

    public static AdPriority getInstances() {
        if (sInstance == null) {
            synchronized (AdPriority.class) {
                if (sInstance == null) {
                    sInstance = new AdPriority();
                }
            }
        }
        return sInstance;
    }

    public synchronized void loadNativeAdPriority(Context context) {
        nativePriority.clear();
        nativePriority.addAll(DEFAULT_PRIORITY);
    }

    /** The networks given come first, then the rest in their usual order. */
    public synchronized void loadInterstitialAdPriority(Context context, @Nullable List<AdEnum> highPriority) {
        List<AdEnum> list = new ArrayList<>();
        if (highPriority != null) {
            for (AdEnum adEnum : highPriority) {
                if (AdEnum.verifyAdNetwork(adEnum) && !list.contains(adEnum)) {
                    list.add(adEnum);
                }
            }
        }
        for (AdEnum adEnum : Arrays.asList(AdEnum.ADM, AdEnum.MAD)) {
            if (!list.contains(adEnum)) {
                list.add(adEnum);
            }
        }
        interstitialPriority.clear();
        interstitialPriority.addAll(list);
    }

    public int adSize() {
        return adSize(false);
    }

    public synchronized int adSize(boolean interstitial) {
        return (interstitial ? interstitialPriority : nativePriority).size();
    }

    public AdEnum getEnum(int index) {
        return getEnum(index, false);
    }

    @Nullable
    public synchronized AdEnum getEnum(int index, boolean interstitial) {
        List<AdEnum> list = interstitial ? interstitialPriority : nativePriority;
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public String dump() {
        return dump(false);
    }

    public synchronized String dump(boolean interstitial) {
        return (interstitial ? interstitialPriority : nativePriority).toString();
    }
}
