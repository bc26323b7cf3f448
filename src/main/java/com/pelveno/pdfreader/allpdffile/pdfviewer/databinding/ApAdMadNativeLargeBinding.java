/*
 * Binds the ap_ad_mad_native_large layout, whose root is a NativeAdView from
 * androidx.appcompat.mad.widget. It exposes body and title TextViews, an AdIconView, a RatingBar
 * and a MediaView from the same package as the root. Instances come only from bind, which the
 * inflate overloads call on the freshly inflated root; a missing id aborts with a
 * NullPointerException naming it. The binding only holds references and sets no content on any
 * view.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.MediaView;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.widget.AdIconView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class ApAdMadNativeLargeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Public final fields let callers read the views directly, while preventing them from being
   * reassigned after construction.
   */
  @NonNull
  public final TextView madAdBody;

  @NonNull
  public final AdIconView madAdIcon;

  @NonNull
  public final RatingBar madAdStars;

  @NonNull
  public final TextView madAdTitle;

  /**
   * This MediaView comes from the same package as the root type, not from the Google Mobile Ads
   * library used by ApAdUnifiedLargeBinding.
   */
  @NonNull
  public final MediaView madMediaView;

  /**
   * Private, so every instance has passed bind's null checks on all six arguments.
   */
  private ApAdMadNativeLargeBinding(@NonNull NativeAdView rootView, @NonNull TextView madAdBody,
      @NonNull AdIconView madAdIcon, @NonNull RatingBar madAdStars, @NonNull TextView madAdTitle,
      @NonNull MediaView madMediaView) {
    this.rootView = rootView;
    this.madAdBody = madAdBody;
    this.madAdIcon = madAdIcon;
    this.madAdStars = madAdStars;
    this.madAdTitle = madAdTitle;
    this.madMediaView = madMediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApAdMadNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by inflate itself, so the returned binding's root is the layout
   * root; addView follows only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ApAdMadNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ap_ad_mad_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApAdMadNativeLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in the order body, icon, stars, title, media. If stars is missing, body and
    // icon were already found, id holds R.id.mad_ad_stars, and title and media are never searched.
    missingId: {
      id = R.id.mad_ad_body;
      TextView madAdBody = ViewBindings.findChildViewById(rootView, id);
      if (madAdBody == null) {
        break missingId;
      }

      id = R.id.mad_ad_icon;
      AdIconView madAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (madAdIcon == null) {
        break missingId;
      }

      id = R.id.mad_ad_stars;
      RatingBar madAdStars = ViewBindings.findChildViewById(rootView, id);
      if (madAdStars == null) {
        break missingId;
      }

      id = R.id.mad_ad_title;
      TextView madAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (madAdTitle == null) {
        break missingId;
      }

      id = R.id.mad_media_view;
      MediaView madMediaView = ViewBindings.findChildViewById(rootView, id);
      if (madMediaView == null) {
        break missingId;
      }

      // Cast to the androidx.appcompat.mad.widget NativeAdView; a root of any other type,
      // including the Google Mobile Ads NativeAdView, throws ClassCastException here.
      return new ApAdMadNativeLargeBinding((NativeAdView) rootView, madAdBody, madAdIcon,
          madAdStars, madAdTitle, madMediaView);
    }
    // The name is resolved through rootView's Resources, so the message shows a readable id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
