/*
 * Binds the ap_ad_pangle_native_large layout, rooted at a PangleNativeAdView, to seven child
 * views: three TextViews, two FrameLayouts, an AdIconView and a RatingBar. inflate turns the
 * layout into views and calls bind on the root. bind checks each id in turn and builds the binding
 * when all are present. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name. Only references are stored; nothing here sets text, images or listeners.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AdIconView;
import androidx.appcompat.widget.PangleNativeAdView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class ApAdPangleNativeLargeBinding implements ViewBinding {
  @NonNull
  private final PangleNativeAdView rootView;

  @NonNull
  public final TextView pangleAdBody;

  /**
   * pangleAdChoices and pangleAdMedia are plain FrameLayouts; the binding puts nothing inside
   * them, so any content must be added by other code.
   */
  @NonNull
  public final FrameLayout pangleAdChoices;

  @NonNull
  public final TextView pangleAdCta;

  @NonNull
  public final AdIconView pangleAdIcon;

  @NonNull
  public final FrameLayout pangleAdMedia;

  @NonNull
  public final RatingBar pangleAdStars;

  @NonNull
  public final TextView pangleAdTitle;

  /**
   * Private, so every instance has passed bind's null checks on all eight arguments.
   */
  private ApAdPangleNativeLargeBinding(@NonNull PangleNativeAdView rootView,
      @NonNull TextView pangleAdBody, @NonNull FrameLayout pangleAdChoices,
      @NonNull TextView pangleAdCta, @NonNull AdIconView pangleAdIcon,
      @NonNull FrameLayout pangleAdMedia, @NonNull RatingBar pangleAdStars,
      @NonNull TextView pangleAdTitle) {
    this.rootView = rootView;
    this.pangleAdBody = pangleAdBody;
    this.pangleAdChoices = pangleAdChoices;
    this.pangleAdCta = pangleAdCta;
    this.pangleAdIcon = pangleAdIcon;
    this.pangleAdMedia = pangleAdMedia;
    this.pangleAdStars = pangleAdStars;
    this.pangleAdTitle = pangleAdTitle;
  }

  /**
   * Returns the root typed as PangleNativeAdView, so callers need no cast.
   */
  @Override
  @NonNull
  public PangleNativeAdView getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and nothing attached, so the root is left detached for the caller
   * to place.
   */
  @NonNull
  public static ApAdPangleNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the inflater can build fitting LayoutParams. Attaching happens
   * afterwards through addView, so the view bound is always the layout root, never parent. Passing
   * attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ApAdPangleNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ap_ad_pangle_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApAdPangleNativeLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is body, choices, cta, icon, media, stars, title; with only title missing, six lookups
    // succeed and the exception names pangle_ad_title.
    missingId: {
      id = R.id.pangle_ad_body;
      TextView pangleAdBody = ViewBindings.findChildViewById(rootView, id);
      if (pangleAdBody == null) {
        break missingId;
      }

      id = R.id.pangle_ad_choices;
      FrameLayout pangleAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (pangleAdChoices == null) {
        break missingId;
      }

      id = R.id.pangle_ad_cta;
      TextView pangleAdCta = ViewBindings.findChildViewById(rootView, id);
      if (pangleAdCta == null) {
        break missingId;
      }

      id = R.id.pangle_ad_icon;
      AdIconView pangleAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (pangleAdIcon == null) {
        break missingId;
      }

      id = R.id.pangle_ad_media;
      FrameLayout pangleAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (pangleAdMedia == null) {
        break missingId;
      }

      id = R.id.pangle_ad_stars;
      RatingBar pangleAdStars = ViewBindings.findChildViewById(rootView, id);
      if (pangleAdStars == null) {
        break missingId;
      }

      id = R.id.pangle_ad_title;
      TextView pangleAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pangleAdTitle == null) {
        break missingId;
      }

      // rootView must itself be a PangleNativeAdView; it is cast only after all seven children
      // have been found.
      return new ApAdPangleNativeLargeBinding((PangleNativeAdView) rootView, pangleAdBody,
          pangleAdChoices, pangleAdCta, pangleAdIcon, pangleAdMedia, pangleAdStars, pangleAdTitle);
    }
    // getResourceName turns the integer id into a readable name for the message, resolving it
    // against rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
