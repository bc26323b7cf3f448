/*
 * Wraps the dialog_layout_export_to_images layout, exposing its LinearLayout root and the
 * EditTexts found under the edit1 and edit2 ids. Callers either inflate the layout through the
 * overloads here or hand an existing view to bind. Both paths end in bind, which checks that each
 * child exists before building the holder.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogLayoutExportToImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  private DialogLayoutExportToImagesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edit1, @NonNull EditText edit2) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutExportToImagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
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

      return new DialogLayoutExportToImagesBinding((LinearLayout) rootView, edit1, edit2);
    }
    // Only reached after a break, so id names the first child that was not found. For example,
    // when neither field exists it names edit1, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflating with no parent; the root then gets no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static DialogLayoutExportToImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutExportToImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_export_to_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
