/*
 * Binds the app_exit_ad_mad_native_large layout to typed fields whose root is a NativeAdView. The
 * inflate overloads and the direct bind entry all end in bind, which looks up six child views by
 * id and builds the object only when each one is found. A failed lookup throws a
 * NullPointerException naming that id, so a returned binding never holds a null field.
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

public final class AppExitAdMadNativeLargeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView madAdBody;

  @NonNull
  public final TextView madAdCta;

  @NonNull
  public final AdIconView madAdIcon;

  @NonNull
  public final RatingBar madAdStars;

  @NonNull
  public final TextView madAdTitle;

  @NonNull
  public final MediaView madMediaView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AppExitAdMadNativeLargeBinding(@NonNull NativeAdView rootView,
      @NonNull TextView madAdBody, @NonNull TextView madAdCta, @NonNull AdIconView madAdIcon,
      @NonNull RatingBar madAdStars, @NonNull TextView madAdTitle,
      @NonNull MediaView madMediaView) {
    this.rootView = rootView;
    this.madAdBody = madAdBody;
    this.madAdCta = madAdCta;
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

  /**
   * With no parent, the inflated root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static AppExitAdMadNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to the inflater with attach false lets it build layout params for that parent's
   * type while the view stays detached. attachToParent true then adds it by hand, and that needs a
   * non-null parent.
   */
  @NonNull
  public static AppExitAdMadNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_exit_ad_mad_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExitAdMadNativeLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the first
    // one. For example, with mad_ad_cta and mad_ad_title both gone, it reports mad_ad_cta and
    // never reaches the title lookup.
    missingId: {
      id = R.id.mad_ad_body;
      TextView madAdBody = ViewBindings.findChildViewById(rootView, id);
      if (madAdBody == null) {
        break missingId;
      }

      id = R.id.mad_ad_cta;
      TextView madAdCta = ViewBindings.findChildViewById(rootView, id);
      if (madAdCta == null) {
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

      // The root is cast only after all six children are found, so a root of another type fails
      // here with a ClassCastException instead of the missing-view error.
      return new AppExitAdMadNativeLargeBinding((NativeAdView) rootView, madAdBody, madAdCta,
          madAdIcon, madAdStars, madAdTitle, madMediaView);
    }
    // getResourceName returns the id in package:type/entry form, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
