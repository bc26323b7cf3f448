/*
 * Wraps the dialog_layout_loading layout, which binds no child views, so the holder carries only
 * its FrameLayout root. Both inflate overloads end in bind, which checks for a null view and casts
 * it.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogLayoutLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A view that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLayoutLoadingBinding((FrameLayout) rootView);
  }

  @NonNull
  public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
