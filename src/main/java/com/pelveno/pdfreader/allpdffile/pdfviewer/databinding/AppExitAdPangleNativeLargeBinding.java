/*
 * Binds the app_exit_ad_pangle_native_large layout to typed fields on a PangleNativeAdView root.
 * Both inflate overloads funnel into bind, which is also callable on its own with a view that is
 * already inflated. bind resolves seven child views in a fixed order: text views for body, call to
 * action and title, an AdIconView, a RatingBar, and two FrameLayouts for choices and media. It
 * constructs the binding only once every one of them is present, and otherwise throws a
 * NullPointerException that names the first id it could not find.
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

public final class AppExitAdPangleNativeLargeBinding implements ViewBinding {
  @NonNull
  private final PangleNativeAdView rootView;

  @NonNull
  public final TextView pangleAdBody;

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
   * Reached only from bind, so each argument has already been checked for null.
   */
  private AppExitAdPangleNativeLargeBinding(@NonNull PangleNativeAdView rootView,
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

  @Override
  @NonNull
  public PangleNativeAdView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and never attaches, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static AppExitAdPangleNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false; attaching is done separately through addView, so that
   * bind still receives the layout root. Passing attachToParent true with a null parent would
   * reach addView on null, so a parent is required whenever attaching.
   */
  @NonNull
  public static AppExitAdPangleNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_exit_ad_pangle_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExitAdPangleNativeLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block skips construction and falls to the error path with id still
    // holding the lookup that failed. If pangle_ad_choices is absent, for instance, the body
    // lookup passed, id equals R.id.pangle_ad_choices, and the five later lookups never run.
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

      // The cast to PangleNativeAdView comes after every child check, so a root of another type
      // surfaces as a ClassCastException rather than a missing-view message.
      return new AppExitAdPangleNativeLargeBinding((PangleNativeAdView) rootView, pangleAdBody,
          pangleAdChoices, pangleAdCta, pangleAdIcon, pangleAdMedia, pangleAdStars, pangleAdTitle);
    }
    // The resource name of the failed id is looked up only on this path, keeping the success path
    // free of string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
