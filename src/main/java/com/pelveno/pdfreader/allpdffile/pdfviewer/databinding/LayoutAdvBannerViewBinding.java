/*
 * Wraps the layout_adv_banner_view layout, exposing its FrameLayout root and the FrameAdLayout
 * child found under the parent_ad_view id. The inflate overloads build the tree and delegate to
 * bind, which locates that child and refuses to build a holder without it.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class LayoutAdvBannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameAdLayout parentAdView;

  private LayoutAdvBannerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameAdLayout parentAdView) {
    this.rootView = rootView;
    this.parentAdView = parentAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvBannerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.parent_ad_view;
      // findChildViewById is generic, so the result is typed as FrameAdLayout here without an
      // explicit cast. A view of another type under this id would fail with ClassCastException at
      // this assignment.
      FrameAdLayout parentAdView = ViewBindings.findChildViewById(rootView, id);
      if (parentAdView == null) {
        break missingId;
      }

      // Only reached with the child found; the root itself must be a FrameLayout for the cast to
      // succeed.
      return new LayoutAdvBannerViewBinding((FrameLayout) rootView, parentAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAdvBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adv_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
