/*
 * Wraps the layout_permision_view layout, a LinearLayout root holding one Button, in a holder
 * exposing that Button as permissionBtn. The inflate overloads create the layout and pass its root
 * to bind, which finds the button or throws.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class LayoutPermisionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button permissionBtn;

  private LayoutPermisionViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button permissionBtn) {
    this.rootView = rootView;
    this.permissionBtn = permissionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermisionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermisionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_permision_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermisionViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, which is reported by name if it is missing.
    int id;
    // With a single lookup, the only id that can be reported in the exception is permission_btn.
    missingId: {
      id = R.id.permission_btn;
      Button permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is some other
      // type.
      return new LayoutPermisionViewBinding((LinearLayout) rootView, permissionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
