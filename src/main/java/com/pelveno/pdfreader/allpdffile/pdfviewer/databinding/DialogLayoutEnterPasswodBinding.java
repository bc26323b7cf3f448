/*
 * Wraps the dialog_layout_enter_passwod layout so callers reach its FrameLayout root and its one
 * EditText as typed fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up the child and throws if it is absent, so a returned object always holds both views.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class DialogLayoutEnterPasswodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child found under the edit_text id; bind throws rather than returning with this unset.
   */
  @NonNull
  public final EditText editText;

  private DialogLayoutEnterPasswodBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutEnterPasswodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new DialogLayoutEnterPasswodBinding((FrameLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLayoutEnterPasswodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater without attaching so the root gets layout parameters from
   * it. When attachToParent is true the parent must be non-null, since addView is then called on
   * it.
   */
  @NonNull
  public static DialogLayoutEnterPasswodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_enter_passwod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
