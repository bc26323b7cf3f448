/*
 * Lets a fragment use the native-ad recycler features of its host activity by forwarding each call
 * when the host is a NativeAdRecyclerActivity. For any other host the calls return fixed results
 * instead: size 0, false, or just a log line.
 */
package androidx.appcompat.fragment;

import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.app.NativeAdRecyclerActivity;

public class NativeAdRecyclerFragment extends AdFragment {
    public int getNativeAdSize() {
        if (this.activity instanceof NativeAdRecyclerActivity) {
            return ((NativeAdRecyclerActivity) this.activity).getNativeAdSize();
        }
        return 0;
    }

    /**
     * Delegates with a null AdEnum type. The count is annotated as 1 to 5 but is not checked here.
     */
    public final void loadNativeAdsManager(@IntRange(from = 1, to = 5) int count, NativeAdRecyclerActivity.AdRecyclerListener listener) {
        loadNativeAdsManager(count, null, listener);
    }

    public final void loadNativeAdsManager(@IntRange(from = 1, to = 5) int count, AdEnum type, NativeAdRecyclerActivity.AdRecyclerListener listener) {
        if (this.activity instanceof NativeAdRecyclerActivity) {
            // When this fragment has an adDisplay, it is passed along; otherwise the activity's
            // overload without one is called.
            if (this.adDisplay != null) {
                ((NativeAdRecyclerActivity) this.activity).loadNativeAdsManager(this.adDisplay, count, type, listener);
            } else {
                ((NativeAdRecyclerActivity) this.activity).loadNativeAdsManager(count, type, listener);
            }
        } else {
            AdLogUtil.log("activity not extends from NativeAdRecyclerActivity");
        }
    }

    public final boolean populateNativeAdsManager(ViewGroup container, AdNativeSize adSize, NativeAdAttributes adAttributes) {
        if (this.activity instanceof NativeAdRecyclerActivity) {
            return ((NativeAdRecyclerActivity) this.activity).populateNativeAdsManager(container, adSize, adAttributes);
        }
        AdLogUtil.log("activity not extends from NativeAdRecyclerActivity");
        return false;
    }

    /**
     * Unlike the load and populate calls, this returns false for a host of another type without
     * logging anything.
     */
    public boolean putAdItem(Object data) {
        if (this.activity instanceof NativeAdRecyclerActivity) {
            return ((NativeAdRecyclerActivity) this.activity).putAdItem(data);
        }
        return false;
    }
}
