/*
 * Wraps the dialog_upgraded_premium_view layout, exposing its LinearLayout root, a TextView under
 * btn_ok and a LottieAnimationView under img_icon. bind is reached from both inflate overloads or
 * called on an existing view, and it validates each child before the holder is built.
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

public final class DialogUpgradedPremiumViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LottieAnimationView imgIcon;

  private DialogUpgradedPremiumViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LottieAnimationView imgIcon) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradedPremiumViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // btn_ok is looked up before img_icon. When both are missing only btn_ok is reported, because
    // the second lookup never runs.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_icon;
      LottieAnimationView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type makes bind fail with
      // ClassCastException even when both children were found.
      return new DialogUpgradedPremiumViewBinding((LinearLayout) rootView, btnOk, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUpgradedPremiumViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradedPremiumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgraded_premium_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
