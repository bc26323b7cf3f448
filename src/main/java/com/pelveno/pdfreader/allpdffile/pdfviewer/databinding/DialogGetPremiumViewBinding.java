/*
 * Binds the dialog_get_premium_view layout, a FrameLayout root holding a close ImageView and four
 * TextViews, to typed fields. The inflate overloads create the view and pass it to bind, and bind
 * can also be called on a view that already exists. bind finds the five children in a fixed order
 * and builds the binding only if all are present; otherwise it throws a NullPointerException
 * carrying the first missing id's resource name.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogGetPremiumViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGetPremium;

  @NonNull
  public final TextView textAdvSale;

  @NonNull
  public final TextView textPercentSale;

  @NonNull
  public final TextView textTargetPrice;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private DialogGetPremiumViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGetPremium, @NonNull TextView textAdvSale,
      @NonNull TextView textPercentSale, @NonNull TextView textTargetPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetPremium = btnGetPremium;
    this.textAdvSale = textAdvSale;
    this.textPercentSale = textPercentSale;
    this.textTargetPrice = textTargetPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller owns placing getRoot into a hierarchy.
   */
  @NonNull
  public static DialogGetPremiumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added afterwards if asked, so bind sees the layout root
   * rather than the parent. attachToParent true assumes parent is non-null.
   */
  @NonNull
  public static DialogGetPremiumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_premium_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPremiumViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Order sets which id is reported when more than one is absent. With btn_get_premium and
    // text_target_price both gone, the break happens at btn_get_premium and the later lookups are
    // not attempted.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_get_premium;
      TextView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.text_adv_sale;
      TextView textAdvSale = ViewBindings.findChildViewById(rootView, id);
      if (textAdvSale == null) {
        break missingId;
      }

      id = R.id.text_percent_sale;
      TextView textPercentSale = ViewBindings.findChildViewById(rootView, id);
      if (textPercentSale == null) {
        break missingId;
      }

      id = R.id.text_target_price;
      TextView textTargetPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTargetPrice == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child is found, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new DialogGetPremiumViewBinding((FrameLayout) rootView, btnClose, btnGetPremium,
          textAdvSale, textPercentSale, textTargetPrice);
    }
    // id here is always the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
