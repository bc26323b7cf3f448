/*
 * Wraps the layout_adv_native_view layout in a holder that exposes its FrameLayout root and the
 * FrameAdLayout found under it. Both inflate overloads create the layout and pass its root to
 * bind, which either returns the holder or throws. The holder's fields are final and are set once,
 * by bind.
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

public final class LayoutAdvNativeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameAdLayout parentAdView;

  private LayoutAdvNativeViewBinding(@NonNull FrameLayout rootView,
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
  public static LayoutAdvNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvNativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the root's layout parameters are resolved against it.
    // Attaching is done separately below, so parent must not be null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_adv_native_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvNativeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, which is reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.parent_ad_view;
      FrameAdLayout parentAdView = ViewBindings.findChildViewById(rootView, id);
      if (parentAdView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another type fails with
      // ClassCastException instead of the missing-view error below.
      return new LayoutAdvNativeViewBinding((FrameLayout) rootView, parentAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
