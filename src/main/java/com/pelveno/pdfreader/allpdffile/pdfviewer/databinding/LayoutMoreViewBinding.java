/*
 * Wraps the layout_more_view layout in a holder with its LinearLayout root, an AdRecyclerView and
 * eight LinearLayout children. The inflate overloads create the layout and defer to bind. bind
 * resolves all nine children one after another under the root. It returns a fully populated holder
 * only if every lookup succeeds, and otherwise throws at the first gap. Callers read the children
 * through the public final fields and the root through getRoot.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.recycler.AdRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public final class LayoutMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child here that is not a LinearLayout; bind requires it to be found as an
   * AdRecyclerView, like the others.
   */
  @NonNull
  public final AdRecyclerView adRecyclerView;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout btnMoreApps;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout llImageToPdf;

  @NonNull
  public final LinearLayout llScreenshot;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that each of
   * the nine arguments was found and is non-null.
   */
  private LayoutMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull AdRecyclerView adRecyclerView, @NonNull LinearLayout btnFeedback,
      @NonNull LinearLayout btnInfo, @NonNull LinearLayout btnMoreApps,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnRate,
      @NonNull LinearLayout btnShare, @NonNull LinearLayout llImageToPdf,
      @NonNull LinearLayout llScreenshot) {
    this.rootView = rootView;
    this.adRecyclerView = adRecyclerView;
    this.btnFeedback = btnFeedback;
    this.btnInfo = btnInfo;
    this.btnMoreApps = btnMoreApps;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.llImageToPdf = llImageToPdf;
    this.llScreenshot = llScreenshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added below only when asked, so a null parent is
    // acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.layout_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, which is reported by name if it is missing.
    int id;
    // The nine lookups run in the order ad_recycler_view, btn_feedback, btn_info, btn_more_apps,
    // btn_privacy_policy, btn_rate, btn_share, ll_image_to_pdf, ll_screenshot. The first null
    // leaves the block, so later ids are not checked. For example, if btn_rate and ll_screenshot
    // are both missing, the exception names btn_rate, and ll_screenshot surfaces only once
    // btn_rate exists.
    missingId: {
      id = R.id.ad_recycler_view;
      AdRecyclerView adRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_info;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_more_apps;
      LinearLayout btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_image_to_pdf;
      LinearLayout llImageToPdf = ViewBindings.findChildViewById(rootView, id);
      if (llImageToPdf == null) {
        break missingId;
      }

      id = R.id.ll_screenshot;
      LinearLayout llScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenshot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException even when every child was found.
      return new LayoutMoreViewBinding((LinearLayout) rootView, adRecyclerView, btnFeedback,
          btnInfo, btnMoreApps, btnPrivacyPolicy, btnRate, btnShare, llImageToPdf, llScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
