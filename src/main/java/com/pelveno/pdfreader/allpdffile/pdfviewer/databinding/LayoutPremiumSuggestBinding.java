/*
 * Wraps the layout_premium_suggest layout in a holder exposing an ImageView and the LinearLayout
 * root. Both inflate overloads delegate to bind. bind looks up only img; the second field is taken
 * from the root itself.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class LayoutPremiumSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llGetPremium;

  private LayoutPremiumSuggestBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llGetPremium) {
    this.rootView = rootView;
    this.img = img;
    this.llGetPremium = llGetPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_premium_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumSuggestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, which is reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root itself is used, with no lookup, so this field can never be missing, and img is
      // the only view that can cause the exception below.
      LinearLayout llGetPremium = (LinearLayout) rootView;

      return new LayoutPremiumSuggestBinding((LinearLayout) rootView, img, llGetPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
