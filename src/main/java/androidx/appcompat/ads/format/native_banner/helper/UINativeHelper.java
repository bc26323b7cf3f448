package androidx.appcompat.ads.format.native_banner.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;

/** Fills a native ad's views; a view that is missing is passed over. */
public final class UINativeHelper {
    /** Shows the text, or hides the view when there is none. */
    public static void setTextView(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public static void setAppIconView(ImageView view, NativeAd.Image image) {
        if (view != null) {
            if (image != null && image.getDrawable() != null) {
                view.setImageDrawable(image.getDrawable());
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /** Hides the media view when the style asks for it. */
    public static void setMediaViewSize(View mediaView, AdAttributes attributes) {
        if (mediaView != null && attributes instanceof StyleAdAttributes && ((StyleAdAttributes) attributes).isHideMediaView()) {
            mediaView.setVisibility(View.GONE);
        }
    }

    /** The ad's views are shown once filled; a view without content stays as its filler left it. */
    public static void setAttributesView(AdAttributes attributes, View adView, ImageView icon, TextView headline, TextView advertiser,
                                         View price, View store, View stars, TextView body, TextView callToAction) {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    private UINativeHelper() {
    }
}
