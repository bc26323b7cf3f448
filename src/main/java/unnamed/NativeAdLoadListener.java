package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.SimpleNAdListener;
import androidx.appcompat.app.ExitAdActivity;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;

/**
 * Two listeners in one. For the exit bottom sheet: once the ad has come or failed, the sheet opens
 * to its full height again. For a house ad: the ad is drawn with the attributes' layout and put
 * into the container (or only handed over, for SkipAdViewAttributes), and the caller is told.
 */
public class NativeAdLoadListener extends SimpleNAdListener implements MAdListener {
    private ExitAdActivity activity;
    private BottomSheetDialog dialog;
    private Context context;
    private ViewGroup adContainer;
    private NativeType nativeType;
    private boolean isFromCache;
    private AdAttributes attributes;
    private NAdListener listener;

    public NativeAdLoadListener(ExitAdActivity activity, boolean atBottom, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public NativeAdLoadListener(Context context, ViewGroup adContainer, NativeType nativeType, boolean isFromCache,
                                AdAttributes attributes, NAdListener listener) {
        this.context = context;
        this.adContainer = adContainer;
        this.nativeType = nativeType;
        this.isFromCache = isFromCache;
        this.attributes = attributes;
        this.listener = listener;
    }

    @Override
    public void onNAdLoaded(@NonNull AdEnum adKey, @Nullable ViewGroup container, @Nullable Object adObj, boolean fromCache) {
        if (activity != null) {
            activity.setAutoPeekHeight(dialog);
        }
    }

    @Override
    public void onNAdError(@NonNull AdEnum adKey, @Nullable ViewGroup container, String error, boolean fromCache) {
        if (activity != null) {
            activity.setAutoPeekHeight(dialog);
        }
    }

    @Override
    public void onMAdLoaded(@NonNull NativeMAdDetails details, @Nullable NativeAdView adView) {
        if (SkipAdViewAttributes.skipAdView(attributes)) {
            NAListenerHelper.setNAdLoadedListener(AdEnum.MAD, isFromCache, adContainer, details, listener);
            return;
        }
        try {
            View view = adView;
            if (view == null) {
                boolean large = nativeType == NativeType.TYPE_NATIVE;
                int layoutId = MAdUtil.getLayoutId(attributes, large ? R.layout.mad_layout_native : R.layout.mad_layout_native_banner);
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, adContainer, false);
                if (large) {
                    MAdUtil.populateNative(nativeAdView, details, attributes, this);
                } else {
                    MAdUtil.populateNativeBanner(nativeAdView, details, attributes, this);
                }
                view = nativeAdView;
            }
            adContainer.removeAllViews();
            adContainer.addView(view);
            adContainer.setVisibility(View.VISIBLE);
            NAListenerHelper.setNAdLoadedListener(AdEnum.MAD, isFromCache, adContainer, view, listener);
        } catch (Throwable e) {
            onMAdError(e.getMessage());
        }
    }

    @Override
    public void onMAdError(String error) {
        NAListenerHelper.setNAdErrorListener(AdEnum.MAD, isFromCache, adContainer, "MAD: " + error, listener);
    }

    @Override
    public void onMAdClicked() {
        NAListenerHelper.setNAdClickedListener(AdEnum.MAD, adContainer, listener);
    }
}
