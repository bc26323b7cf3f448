/*
 * Wraps the dialog_layout_saved layout, exposing its LinearLayout root, a LottieAnimationView
 * under img_icon and TextViews under ok_btn and text2. The inflate overloads create the tree and
 * pass it to bind. bind resolves all three children before constructing the holder, so every
 * public field is set whenever a holder exists.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogLayoutSavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imgIcon;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView text2;

  private DialogLayoutSavedBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imgIcon, @NonNull TextView okBtn, @NonNull TextView text2) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.okBtn = okBtn;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSavedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The three lookups run in the order img_icon, ok_btn, text2, and id tracks the one being
    // tried. With only text2 absent, the first two succeed and the exception names text2.
    missingId: {
      id = R.id.img_icon;
      LottieAnimationView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new DialogLayoutSavedBinding((LinearLayout) rootView, imgIcon, okBtn, text2);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLayoutSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
