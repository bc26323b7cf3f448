/*
 * Binds the dialog_layout_details layout, a FrameLayout root with a single LinearLayout child, to
 * typed fields. The inflate overloads pass the new view to bind, which finds that one child or
 * throws a NullPointerException naming its id.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogLayoutDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout childView;

  private DialogLayoutDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout childView) {
    this.rootView = rootView;
    this.childView = childView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static DialogLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the detached root through addView, so parent must not be null in that
   * case.
   */
  @NonNull
  public static DialogLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDetailsBinding bind(@NonNull View rootView) {
    // With only one view to check, a plain if replaces the labeled block the other bindings use,
    // and it throws the same exception on a miss.
    int id = R.id.child_view;
    LinearLayout childView = ViewBindings.findChildViewById(rootView, id);
    if (childView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast runs only after childView is found, so a root that is not a FrameLayout fails here
    // with ClassCastException.
    return new DialogLayoutDetailsBinding((FrameLayout) rootView, childView);
  }
}
