/*
 * Binds the dialog_layout_about layout to typed fields: a WrapScrollView root with two TextViews
 * and a Button. Both inflate overloads end in bind, which resolves the three children in order. It
 * throws a NullPointerException naming the first id that is not found, so a returned binding has
 * all fields non-null.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.WrapScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogLayoutAboutBinding implements ViewBinding {
  @NonNull
  private final WrapScrollView rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button okBtn;

  /**
   * Private; instances exist only once bind has confirmed all three views.
   */
  private DialogLayoutAboutBinding(@NonNull WrapScrollView rootView, @NonNull TextView appVersion,
      @NonNull TextView content, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.content = content;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public WrapScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static DialogLayoutAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is never passed to the inflater, so root is the layout's own top view. When
   * attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static DialogLayoutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break leaves id set to the failed lookup. If ok_btn alone is absent, app_version and
    // content pass and the message names ok_btn.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The WrapScrollView cast comes only after every child is found, so a wrong root type throws
      // ClassCastException at this point.
      return new DialogLayoutAboutBinding((WrapScrollView) rootView, appVersion, content, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
