/*
 * Binds the dialog_layout_convert_to_pdf layout to typed fields on a FrameLayout root: a CheckBox,
 * two EditTexts and a TextInputLayout. The inflate overloads and direct callers all reach bind,
 * which looks the four views up one after another. It builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first id missing.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogLayoutConvertToPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final TextInputLayout inputPassword;

  /**
   * Called only from bind, with arguments that bind has already checked for null.
   */
  private DialogLayoutConvertToPdfBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkbox, @NonNull EditText edit1, @NonNull EditText edit2,
      @NonNull TextInputLayout inputPassword) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.inputPassword = inputPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach; the caller places the root itself.
   */
  @NonNull
  public static DialogLayoutConvertToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached so that bind receives the layout root. Adding to parent happens
   * afterwards and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogLayoutConvertToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_convert_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutConvertToPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so the reported id depends on this order. For example, if
    // edit1 and input_password are both absent, the error names edit1.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new DialogLayoutConvertToPdfBinding((FrameLayout) rootView, checkbox, edit1, edit2,
          inputPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
