/*
 * Wraps the layout_more_header layout, a LinearLayout root holding two Buttons and a ToggleButton,
 * in a holder whose fields are set once, by bind. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves button1, screenshot and toggle_btn in that order and stops
 * at the first one that is absent, turning its id into a resource name for the exception message.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class LayoutMoreHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button screenshot;

  @NonNull
  public final ToggleButton toggleBtn;

  private LayoutMoreHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button screenshot, @NonNull ToggleButton toggleBtn) {
    this.rootView = rootView;
    this.button1 = button1;
    this.screenshot = screenshot;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout parameters, then added by
    // hand; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, which is reported by name if it is missing.
    int id;
    // Because id is overwritten before each lookup, a layout missing both screenshot and
    // toggle_btn reports screenshot, the earlier of the two, and never reaches toggle_btn.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.screenshot;
      Button screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.toggle_btn;
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type gives ClassCastException rather
      // than the missing-view message.
      return new LayoutMoreHeaderBinding((LinearLayout) rootView, button1, screenshot, toggleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
