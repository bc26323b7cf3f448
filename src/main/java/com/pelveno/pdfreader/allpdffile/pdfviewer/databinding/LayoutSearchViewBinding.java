/*
 * Wraps the layout_search_view layout in a holder exposing two ImageViews, an EditText, two
 * LinearLayouts and a RecyclerView under its LinearLayout root. The inflate overloads create the
 * layout and hand the root to bind. bind checks the six children in a fixed order and returns the
 * holder only when all six are present. Lookups are scoped to this root, so the ids empty and
 * recycler_view, which other layouts' bindings also look up, resolve to this layout's own views.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolBar;

  private LayoutSearchViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView clearBtn, @NonNull EditText editQuery, @NonNull LinearLayout empty,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.editQuery = editQuery;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout parameters, then added
    // explicitly; a null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, which is reported by name if it is missing.
    int id;
    // Lookups run in the order back_btn, clear_btn, edit_query, empty, recycler_view, tool_bar,
    // and the block is left at the first missing one. For instance, a layout lacking both
    // edit_query and tool_bar reports edit_query, and the later ids are never examined.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.edit_query;
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all six lookups have succeeded.
      return new LayoutSearchViewBinding((LinearLayout) rootView, backBtn, clearBtn, editQuery,
          empty, recyclerView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
