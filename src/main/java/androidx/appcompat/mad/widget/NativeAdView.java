package androidx.appcompat.mad.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import androidx.appcompat.mad.ads.MAdBitmapWorkerTask;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.model.NativeMAdDetails;

import java.util.List;

/** The frame of a house ad; a click on its registered views opens the ad's address. */
public class NativeAdView extends FrameLayout {
    private List<View> clickableViews;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the cover, or hides the media view when the cover is not cached. */
    public void setMediaView(MediaView mediaView, boolean coverCached, NativeMAdDetails details) {
        if (coverCached) {
            MAdBitmapWorkerTask.lazyLoadBitmap(details.getCover(), mediaView);
        } else {
            mediaView.setVisibility(View.GONE);
        }
    }

    /** Missing (null) views in the list are passed over. */
    public void registerListener(List<View> views, NativeMAdDetails details, @Nullable MAdListener listener) {
        clickableViews = views;
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(details.getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Throwable ignored) {
                    }
                    if (listener != null) {
                        listener.onMAdClicked();
                    }
                });
            }
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                if (view != null) {
                    view.setOnClickListener(null);
                }
            }
            clickableViews = null;
        }
    }
}
