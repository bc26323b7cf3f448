/*
 * Binds the app_exit_ad_unified_large layout to typed fields whose root is the Google Mobile Ads
 * NativeAdView and whose media slot is that library's MediaView. Callers reach bind either through
 * an inflate overload or directly with an existing view. bind resolves eight children in
 * declaration order and constructs the binding only when none is null. The first absent id stops
 * the sequence and is reported in a NullPointerException, so any binding handed out has every
 * field set.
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

/**
 * The NativeAdView and MediaView used here come from the com.google.android.gms.ads.nativead
 * package, not from the androidx.appcompat classes of the same simple names that other bindings
 * use.
 */
public final class AppExitAdUnifiedLargeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView nativeAdAdvertiser;

  @NonNull
  public final TextView nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdHeadline;

  @NonNull
  public final AdIconView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdPrice;

  @NonNull
  public final RatingBar nativeAdStars;

  @NonNull
  public final TextView nativeAdStore;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private AppExitAdUnifiedLargeBinding(@NonNull NativeAdView rootView,
      @NonNull TextView nativeAdAdvertiser, @NonNull TextView nativeAdCallToAction,
      @NonNull TextView nativeAdHeadline, @NonNull AdIconView nativeAdIcon,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdPrice,
      @NonNull RatingBar nativeAdStars, @NonNull TextView nativeAdStore) {
    this.rootView = rootView;
    this.nativeAdAdvertiser = nativeAdAdvertiser;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdHeadline = nativeAdHeadline;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdPrice = nativeAdPrice;
    this.nativeAdStars = nativeAdStars;
    this.nativeAdStore = nativeAdStore;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attach false, so the root carries no parent-derived layout
   * params until it is added somewhere.
   */
  @NonNull
  public static AppExitAdUnifiedLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, even when attachToParent is true, and is then added
   * with addView. That order keeps root as the layout's own top view for bind, and it requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AppExitAdUnifiedLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_exit_ad_unified_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExitAdUnifiedLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so on a break the error path knows which view was
    // absent. Example: if only native_ad_price is missing, the advertiser, call to action,
    // headline, icon and media lookups pass, id becomes R.id.native_ad_price, and the stars and
    // store lookups are skipped.
    missingId: {
      id = R.id.native_ad_advertiser;
      TextView nativeAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAdvertiser == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      TextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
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

      // The root is cast to NativeAdView only after all eight lookups succeed, so a root of the
      // wrong type throws ClassCastException here.
      return new AppExitAdUnifiedLargeBinding((NativeAdView) rootView, nativeAdAdvertiser,
          nativeAdCallToAction, nativeAdHeadline, nativeAdIcon, nativeAdMedia, nativeAdPrice,
          nativeAdStars, nativeAdStore);
    }
    // Reached only by a break, so id is always the last lookup attempted, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
