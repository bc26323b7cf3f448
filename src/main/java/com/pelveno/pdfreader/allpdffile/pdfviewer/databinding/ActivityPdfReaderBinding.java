/*
 * Gives the PDF reader screen typed access to its views: the PDF view and progress bar, toolbar
 * icons, the favorite, jump, night-mode and swipe controls with their icons and labels, the adv
 * and premium frames, and the page and title texts. inflate inflates the reader layout and passes
 * its root to bind, which looks up each child by id in a fixed order and stops at the first absent
 * one, throwing with that id's resource name. Only bind calls the private constructor, after every
 * lookup has returned a view, so every public field is non-null for the binding's life.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.widget.InsetsBarLayout;

public final class ActivityPdfReaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as mainView, since bind fills
   * both from the root it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ImageView btnClosePremium;

  @NonNull
  public final LottieAnimationView btnGetPremium;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final LinearLayout darkBtn;

  /**
   * divider and divider2 are typed as plain View, so a view of any class carrying these ids binds
   * without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout favoriteBtn;

  @NonNull
  public final LinearLayout horizontalBtn;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageJump;

  @NonNull
  public final ImageView imageNightMode;

  @NonNull
  public final ImageView imageSwipe;

  @NonNull
  public final LinearLayout jumpBtn;

  @NonNull
  public final TextView logo1;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final ImageView moreBtn;

  /**
   * The binding only holds this reference; nothing here loads a document into it or configures it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout premiumView;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView textFavorite;

  @NonNull
  public final TextView textJump;

  @NonNull
  public final TextView textNightMode;

  @NonNull
  public final TextView textPage;

  @NonNull
  public final TextView textSwipe;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final InsetsBarLayout toolBar;

  /**
   * The constructor only stores references and checks nothing itself, relying on bind having
   * rejected every null lookup before calling it.
   */
  private ActivityPdfReaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout advView,
      @NonNull ImageView backBtn, @NonNull LinearLayout bottomNavigation,
      @NonNull ImageView btnClosePremium, @NonNull LottieAnimationView btnGetPremium,
      @NonNull ImageView captureBtn, @NonNull LinearLayout darkBtn, @NonNull View divider,
      @NonNull View divider2, @NonNull LinearLayout favoriteBtn,
      @NonNull LinearLayout horizontalBtn, @NonNull ImageView imageFavorite,
      @NonNull ImageView imageJump, @NonNull ImageView imageNightMode,
      @NonNull ImageView imageSwipe, @NonNull LinearLayout jumpBtn, @NonNull TextView logo1,
      @NonNull FrameLayout mainView, @NonNull ImageView moreBtn, @NonNull PDFView pdfView,
      @NonNull FrameLayout premiumView, @NonNull ProgressBar progressHorizontal,
      @NonNull ImageView shareBtn, @NonNull TextView textFavorite, @NonNull TextView textJump,
      @NonNull TextView textNightMode, @NonNull TextView textPage, @NonNull TextView textSwipe,
      @NonNull TextView textTitle, @NonNull InsetsBarLayout toolBar) {
    this.rootView = rootView;
    this.advView = advView;
    this.backBtn = backBtn;
    this.bottomNavigation = bottomNavigation;
    this.btnClosePremium = btnClosePremium;
    this.btnGetPremium = btnGetPremium;
    this.captureBtn = captureBtn;
    this.darkBtn = darkBtn;
    this.divider = divider;
    this.divider2 = divider2;
    this.favoriteBtn = favoriteBtn;
    this.horizontalBtn = horizontalBtn;
    this.imageFavorite = imageFavorite;
    this.imageJump = imageJump;
    this.imageNightMode = imageNightMode;
    this.imageSwipe = imageSwipe;
    this.jumpBtn = jumpBtn;
    this.logo1 = logo1;
    this.mainView = mainView;
    this.moreBtn = moreBtn;
    this.pdfView = pdfView;
    this.premiumView = premiumView;
    this.progressHorizontal = progressHorizontal;
    this.shareBtn = shareBtn;
    this.textFavorite = textFavorite;
    this.textJump = textJump;
    this.textNightMode = textNightMode;
    this.textPage = textPage;
    this.textSwipe = textSwipe;
    this.textTitle = textTitle;
    this.toolBar = toolBar;
  }

  /**
   * The narrowed FrameLayout return type lets callers use the root as a FrameLayout without
   * casting, while still satisfying ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters; attaching is left to the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single path to an instance, both for the two inflate forms and for callers that
    // already hold an inflated root.
    return bind(root);
  }

  @NonNull
  public static ActivityPdfReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves exactly that id behind;
      // swapping the pair would report the previous view instead.
      id = R.id.adv_view;
      // The generic lookup casts to the declared type here, so a view that carries this id but is
      // of another class throws ClassCastException rather than the missing-view error.
      FrameLayout advView = ViewBindings.findChildViewById(rootView, id);
      if (advView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_close_premium;
      ImageView btnClosePremium = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePremium == null) {
        break missingId;
      }

      id = R.id.btn_get_premium;
      LottieAnimationView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.dark_btn;
      LinearLayout darkBtn = ViewBindings.findChildViewById(rootView, id);
      if (darkBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.favorite_btn;
      LinearLayout favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.horizontal_btn;
      LinearLayout horizontalBtn = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBtn == null) {
        break missingId;
      }

      id = R.id.image_favorite;
      ImageView imageFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.image_jump;
      ImageView imageJump = ViewBindings.findChildViewById(rootView, id);
      if (imageJump == null) {
        break missingId;
      }

      id = R.id.image_night_mode;
      ImageView imageNightMode = ViewBindings.findChildViewById(rootView, id);
      if (imageNightMode == null) {
        break missingId;
      }

      id = R.id.image_swipe;
      ImageView imageSwipe = ViewBindings.findChildViewById(rootView, id);
      if (imageSwipe == null) {
        break missingId;
      }

      id = R.id.jump_btn;
      LinearLayout jumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpBtn == null) {
        break missingId;
      }

      id = R.id.logo1;
      TextView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      // This cast comes before the lookups from moreBtn through toolBar, so a root that is not a
      // FrameLayout throws ClassCastException here even if a later view is also absent; it also
      // makes mainView the root itself.
      FrameLayout mainView = (FrameLayout) rootView;

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.premium_view;
      FrameLayout premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.text_favorite;
      TextView textFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textFavorite == null) {
        break missingId;
      }

      id = R.id.text_jump;
      TextView textJump = ViewBindings.findChildViewById(rootView, id);
      if (textJump == null) {
        break missingId;
      }

      id = R.id.text_night_mode;
      TextView textNightMode = ViewBindings.findChildViewById(rootView, id);
      if (textNightMode == null) {
        break missingId;
      }

      id = R.id.text_page;
      TextView textPage = ViewBindings.findChildViewById(rootView, id);
      if (textPage == null) {
        break missingId;
      }

      id = R.id.text_swipe;
      TextView textSwipe = ViewBindings.findChildViewById(rootView, id);
      if (textSwipe == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      InsetsBarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already stored in mainView, so both
      // fields and getRoot share one view.
      return new ActivityPdfReaderBinding((FrameLayout) rootView, advView, backBtn,
          bottomNavigation, btnClosePremium, btnGetPremium, captureBtn, darkBtn, divider, divider2,
          favoriteBtn, horizontalBtn, imageFavorite, imageJump, imageNightMode, imageSwipe,
          jumpBtn, logo1, mainView, moreBtn, pdfView, premiumView, progressHorizontal, shareBtn,
          textFavorite, textJump, textNightMode, textPage, textSwipe, textTitle, toolBar);
    }
    // For example, a layout without text_page passes every lookup through textNightMode, breaks
    // with id set to R.id.text_page, and the message ends in that entry's package:type/entry name;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
