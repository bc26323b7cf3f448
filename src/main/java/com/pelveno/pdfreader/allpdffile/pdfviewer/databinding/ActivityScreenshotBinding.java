/*
 * Holds typed references to fifteen views of the activity_screenshot layout, plus its LinearLayout
 * root, so callers can reach them without repeated findViewById calls. Each inflate overload turns
 * the layout into a view tree and hands the tree's root to bind. bind looks up every required id
 * and then either builds an instance or throws, naming the first id it could not find. All view
 * fields are final and set once in the private constructor, so a binding never changes after bind
 * returns. Each call returns a new binding object.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class ActivityScreenshotBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * plain View; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Unlike the other fields ending in Btn, this one is a LinearLayout, not an ImageView.
   */
  @NonNull
  public final LinearLayout menuBtn;

  @NonNull
  public final ImageView multiCheckBtn;

  @NonNull
  public final ConstraintLayout primaryToolBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ConstraintLayout secondToolBar;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivityScreenshotBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView clearBtn, @NonNull ImageView deleteBtn, @NonNull TextView empty,
      @NonNull ImageView imageDropDown, @NonNull RecyclerView mainRecyclerView,
      @NonNull LinearLayout menuBtn, @NonNull ImageView multiCheckBtn,
      @NonNull ConstraintLayout primaryToolBar, @NonNull ProgressBar progress,
      @NonNull RecyclerView secondRecyclerView, @NonNull ConstraintLayout secondToolBar,
      @NonNull ImageView shareBtn, @NonNull TextView textSelect, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.deleteBtn = deleteBtn;
    this.empty = empty;
    this.imageDropDown = imageDropDown;
    this.mainRecyclerView = mainRecyclerView;
    this.menuBtn = menuBtn;
    this.multiCheckBtn = multiCheckBtn;
    this.primaryToolBar = primaryToolBar;
    this.progress = progress;
    this.secondRecyclerView = secondRecyclerView;
    this.secondToolBar = secondToolBar;
    this.shareBtn = shareBtn;
    this.textSelect = textSelect;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same root that bind received, with its concrete type kept.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater has nothing to build
   * the root's LayoutParams from, and the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, because LayoutInflater would otherwise return parent
   * instead of the layout root. The root is added by hand afterwards, so bind always receives the
   * layout's own root. parent must be non-null whenever attachToParent is true, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose tree holds all fifteen ids and whose own type is LinearLayout; a root
   * of another type fails the cast in the return statement with ClassCastException.
   */
  @NonNull
  public static ActivityScreenshotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order inside this labelled block; the first null result leaves the
    // block, and every later lookup is skipped.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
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

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.image_drop_down;
      ImageView imageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropDown == null) {
        break missingId;
      }

      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      LinearLayout menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.multi_check_btn;
      ImageView multiCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiCheckBtn == null) {
        break missingId;
      }

      id = R.id.primary_tool_bar;
      ConstraintLayout primaryToolBar = ViewBindings.findChildViewById(rootView, id);
      if (primaryToolBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_tool_bar;
      ConstraintLayout secondToolBar = ViewBindings.findChildViewById(rootView, id);
      if (secondToolBar == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so a wrong root type surfaces as a
      // ClassCastException only after every child was found.
      return new ActivityScreenshotBinding((LinearLayout) rootView, backBtn, clearBtn, deleteBtn,
          empty, imageDropDown, mainRecyclerView, menuBtn, multiCheckBtn, primaryToolBar, progress,
          secondRecyclerView, secondToolBar, shareBtn, textSelect, textTitle);
    }
    // Example: if back_btn, clear_btn and delete_btn are found but empty is not, id equals
    // R.id.empty here, and getResourceName yields its full package:id/empty name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message carries the resource name
    // rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
