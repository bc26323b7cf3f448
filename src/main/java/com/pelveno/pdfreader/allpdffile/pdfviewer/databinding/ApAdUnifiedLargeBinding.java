/*
 * Binds the ap_ad_unified_large layout, whose root is the Google Mobile Ads NativeAdView, to seven
 * views. These are advertiser, headline, price and store TextViews, an AdIconView, a Google Mobile
 * Ads MediaView and a RatingBar. inflate builds the view tree and passes its root to bind, which
 * requires all seven ids and otherwise throws a NullPointerException naming the first one absent.
 * The binding stores references only and puts no ad data into any view.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AdIconView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class ApAdUnifiedLargeBinding implements ViewBinding {
  /**
   * The root is the Google Mobile Ads NativeAdView; ApAdMadNativeLargeBinding's root type shares
   * this simple name but comes from another package.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView nativeAdAdvertiser;

  @NonNull
  public final TextView nativeAdHeadline;

  @NonNull
  public final AdIconView nativeAdIcon;

  /**
   * The Google Mobile Ads MediaView, matching the root's library, while the icon uses the same
   * AdIconView as the other ad layouts.
   */
  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdPrice;

  @NonNull
  public final RatingBar nativeAdStars;

  @NonNull
  public final TextView nativeAdStore;

  /**
   * Private; every instance comes from bind with all eight references non-null.
   */
  private ApAdUnifiedLargeBinding(@NonNull NativeAdView rootView,
      @NonNull TextView nativeAdAdvertiser, @NonNull TextView nativeAdHeadline,
      @NonNull AdIconView nativeAdIcon, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdPrice, @NonNull RatingBar nativeAdStars,
      @NonNull TextView nativeAdStore) {
    this.rootView = rootView;
    this.nativeAdAdvertiser = nativeAdAdvertiser;
    this.nativeAdHeadline = nativeAdHeadline;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdPrice = nativeAdPrice;
    this.nativeAdStars = nativeAdStars;
    this.nativeAdStore = nativeAdStore;
  }

  /**
   * Returns the Google Mobile Ads NativeAdView itself, so callers can use its own methods without
   * a cast.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a parent and is not
   * attached.
   */
  @NonNull
  public static ApAdUnifiedLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false so the layout root, not parent, reaches bind. The
   * root is added afterwards only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ApAdUnifiedLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ap_ad_unified_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApAdUnifiedLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order advertiser, headline, icon, media, price, stars, store. A tree
    // without a price view passes four checks, stops at native_ad_price, and never searches stars
    // or store.
    missingId: {
      id = R.id.native_ad_advertiser;
      TextView nativeAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAdvertiser == null) {
        break missingId;
      }

      id = R.id.native_ad_headline;
      TextView nativeAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHeadline == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      AdIconView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_price;
      TextView nativeAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPrice == null) {
        break missingId;
      }

      id = R.id.native_ad_stars;
      RatingBar nativeAdStars = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdStars == null) {
        break missingId;
      }

      id = R.id.native_ad_store;
      TextView nativeAdStore = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdStore == null) {
        break missingId;
      }

      // The final cast needs rootView to be a com.google.android.gms.ads.nativead.NativeAdView;
      // any other root type throws ClassCastException, even though every child was found.
      return new ApAdUnifiedLargeBinding((NativeAdView) rootView, nativeAdAdvertiser,
          nativeAdHeadline, nativeAdIcon, nativeAdMedia, nativeAdPrice, nativeAdStars,
          nativeAdStore);
    }
    // id still holds the id of the lookup that failed, and its resource name replaces the raw
    // integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
