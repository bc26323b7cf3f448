/*
 * Holds typed references to the main screen's views: bottom navigation, content and main frames,
 * the premium animation, logo text, search and sort icons, toolbar and view pager. inflate
 * inflates the layout and passes the root to bind, which looks up each child by id in a fixed
 * order, stops at the first absent one and throws with that id's resource name. A binding exists
 * only when every lookup succeeded, so its public fields are never null.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LottieAnimationView goPremiumBtn;

  @NonNull
  public final TextView logo1;

  /**
   * mainView is not found by a child lookup: bind assigns the root itself to it, so this field and
   * getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView sortBtn;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout contentView,
      @NonNull LottieAnimationView goPremiumBtn, @NonNull TextView logo1,
      @NonNull FrameLayout mainView, @NonNull ImageView searchBtn, @NonNull ImageView sortBtn,
      @NonNull ConstraintLayout toolBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentView = contentView;
    this.goPremiumBtn = goPremiumBtn;
    this.logo1 = logo1;
    this.mainView = mainView;
    this.searchBtn = searchBtn;
    this.sortBtn = sortBtn;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the root the parent's layout
    // parameters; the addView below does the attaching, and throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // Each lookup's result is cast to the variable's type, so a view with this id but a
      // different class throws ClassCastException here instead of being reported as missing.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.go_premium_btn;
      LottieAnimationView goPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumBtn == null) {
        break missingId;
      }

      id = R.id.logo1;
      TextView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      // This cast runs before the search, sort, toolbar and pager lookups, so a root that is not a
      // FrameLayout fails here even if one of those later views is also absent.
      FrameLayout mainView = (FrameLayout) rootView;

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      ImageView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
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

      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigation, contentView,
          goPremiumBtn, logo1, mainView, searchBtn, sortBtn, toolBar, viewPager);
    }
    // getResourceName yields the full package:type/entry name; for instance, a layout without
    // sort_btn reaches here with id set to R.id.sort_btn, and the message ends in that entry's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
