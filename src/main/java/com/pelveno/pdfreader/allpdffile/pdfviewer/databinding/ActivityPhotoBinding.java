/*
 * Binds the photo screen's LinearLayout root to its back, delete and share icons, title text,
 * toolbar and view pager. inflate inflates the photo layout and hands the root to bind, which
 * resolves each child by id in order and builds the binding only after all six have been found;
 * the first absent id is reported by resource name in a NullPointerException.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView deleteBtn, @NonNull ImageView shareBtn, @NonNull TextView textTitle,
      @NonNull ConstraintLayout toolBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.shareBtn = shareBtn;
    this.textTitle = textTitle;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent only supplies layout parameters here; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.back_btn;
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException, which bind does not turn into the missing-view message.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Unlike the main and reader bindings, no field is taken from the root itself, so the
      // LinearLayout cast is the last check and can fail only after every lookup succeeded.
      return new ActivityPhotoBinding((LinearLayout) rootView, backBtn, deleteBtn, shareBtn,
          textTitle, toolBar, viewPager);
    }
    // If, say, delete_btn is absent, backBtn resolves, the break leaves id at R.id.delete_btn, and
    // the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
