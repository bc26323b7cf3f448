/*
 * Shows a native ad inside an exit prompt, as either a centered dialog or a bottom sheet, and
 * finishes the activity when the user taps the exit button. Remote A/B values pick the ad size and
 * the sheet's layout, and for the no-argument entry point they also pick dialog or sheet. Both
 * prompts share loadAndShowAd, which starts one network request the first time. Later it reuses an
 * ad the manager already holds or falls back to a cached house ad. The isAdLoading flag carries
 * that state across repeated prompts for the life of the activity.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.listener.SimpleNAdListener;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.utils.StringUtil;
import androidx.appcompat.utils.ThemeUtil;
import androidx.appcompat.widget.ViewUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.NativeAdDisplayCallback;
import unnamed.NativeAdLoadListener;

public class ExitAdActivity extends NativeAdRecyclerActivity {

    /**
     * Event name logged each time an exit prompt is requested.
     */
    private static final String EVENT_NATIVE_ADS_EXIT_APP = "native_ads_exit_app";
    /**
     * A/B keys read through getAbTesting; the size and position values are compared with the
     * string constants below.
     */
    private static final String NATIVE_EXIT_AD_SIZE = "NATIVE_EXIT_AD_SIZE";
    private static final String NATIVE_EXIT_POSITION = "NATIVE_EXIT_POSITION";
    private static final String NATIVE_EXIT_AD_TYPE_DIALOG = "NATIVE_EXIT_AD_TYPE_DIALOG";

    private static final String SIZE_LARGE = "large";
    private static final String SIZE_MEDIUM = "medium";
    private static final String CENTER = "center";
    private static final String BOTTOM = "bottom";

    /**
     * Set on the first load and not cleared in this class, so each later prompt in the activity
     * takes the reuse branch instead of a new request.
     */
    public boolean isAdLoading = false;
    private boolean isHideNavigationBar = false;

    /**
     * A click on either exit or dismiss closes the sheet; only the exit button also resets
     * analytics data and finishes the activity.
     */
    private void onBottomSheetExit(BottomSheetDialog dialog, View view) {
        WeakAlertDialog.dismiss(dialog);
        if (view.getId() == R.id.ap_ad_exit) {
            resetAnalyticsData(true);
            this.finish();
        }
    }

    private void onDialogExit(final WeakAlertDialog dialog, View view) {
        WeakAlertDialog.dismiss(dialog);
        if (view.getId() == R.id.ap_ad_exit) {
            resetAnalyticsData(true);
            this.finish();
        }
    }

    /**
     * Premium users get no ad, only the shimmer removed. When showMedium is true, the medium
     * layouts are chosen for all three ad sources and the media view is hidden. The first call
     * requests ad unit ADMOB_NATIVE_EXIT_ID into the monetize view.
     */
    private void loadAndShowAd(@NonNull FrameAdLayout frameAdLayout, boolean showMedium, SimpleNAdListener listener) {
        if (isPremiumEnable()) {
            frameAdLayout.removeShimmer();
            return;
        }
        NativeAdAttributes displayAttributes = new StyleAdAttributes()
                .setMadLayoutId(showMedium ? R.layout.ap_exit_ad_mad_native_medium : R.layout.ap_exit_ad_mad_native_large)
                .setAdMobUnifiedLayoutId(showMedium ? R.layout.ap_exit_ad_unified_medium : R.layout.ap_exit_ad_unified_large)
                .setPangleLayoutId(showMedium ? R.layout.ap_exit_ad_pangle_native_medium : R.layout.ap_exit_ad_pangle_native_large)
                .hideMediaView(showMedium);

        if (!isAdLoading) {
            isAdLoading = true;
            AdAttributes adAttributes = new SkipAdViewAttributes().setAdUnitId(AdUnitID.ADMOB_NATIVE_EXIT_ID);
            displayCustomNativeAdToView(frameAdLayout.getMonetizeView(), adAttributes, new NativeAdDisplayCallback(this, listener, displayAttributes));
        } else {
            // For example, a second prompt while getNativeAdSize reports 1 tries to fill the view
            // from the manager; only when that returns false does it fall back to the cached house
            // ad.
            if (getNativeAdSize() > 0) {
                boolean isShowed = populateNativeAdsManager(frameAdLayout.getMonetizeView(), AdNativeSize.NATIVE_LARGE, displayAttributes);
                if (!isShowed) {
                    loadInHouseAdFromCache(frameAdLayout, displayAttributes);
                }
                return;
            }
            loadInHouseAdFromCache(frameAdLayout, displayAttributes);
        }
    }

    /**
     * Either removes the shimmer at once or lets it time out, depending on isRemoveShimmer, then
     * fills the template view with the large house ad using the same display attributes.
     */
    private void loadInHouseAdFromCache(@NonNull FrameAdLayout frameAdLayout, AdAttributes attributes) {
        if (isRemoveShimmer()) {
            frameAdLayout.removeShimmer();
        } else {
            frameAdLayout.setDefaultShimmerTimeout();
        }
        loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_LARGE, frameAdLayout.getTemplateView(), new AdDisplayRequest.Builder().setAttributes(attributes).build());
    }

    /**
     * Skipping the collapsed state and setting the peek height to the full sheet height opens the
     * sheet fully expanded; errors are ignored.
     */
    private static void setPeekHeight(BottomSheetBehavior bottomSheetBehavior, FrameLayout bottomSheet) {
        try {
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * Acts only on a BottomSheetDialog; other dialog types pass through untouched.
     */
    public final void setAutoPeekHeight(DialogInterface dialogInterface) {
        if (dialogInterface instanceof BottomSheetDialog) {
            try {
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = dialog.getBehavior();
                FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    // wait for layout so the sheet height is known
                    bottomSheet.post(() -> setPeekHeight(bottomSheetBehavior, bottomSheet));
                }
            } catch (Throwable ignore) {
                // ignore
            }
        }
    }

    /**
     * Size defaults to large and position to center when no A/B value is set. A bottom position
     * always uses the medium ad layout and hides the media shimmer, whatever the size value, and
     * the load listener is given the dialog and the position.
     */
    private void showNativeAdBottomSheetDialog() {
        String sizeType = getAbTesting(NATIVE_EXIT_AD_SIZE, SIZE_LARGE);
        String positionType = getAbTesting(NATIVE_EXIT_POSITION, CENTER);
        boolean isMedium = StringUtil.equals(sizeType, SIZE_MEDIUM);
        boolean atBottom = StringUtil.equals(positionType, BOTTOM);

        View v = View.inflate(this, atBottom ? R.layout.ap_exit_ad_bottom_sheet_dialog2 : R.layout.ap_exit_ad_bottom_sheet_dialog, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppAdBottomSheetDialog);
        dialog.setContentView(v);
        dialog.setOnShowListener(di -> setAutoPeekHeight(di));

        // One listener serves both buttons; onBottomSheetExit tells them apart by view id.
        View.OnClickListener listener = clickedView -> onBottomSheetExit(dialog, clickedView);

        setVisibility(v.findViewById(R.id.shimmer_media_view), (isMedium || atBottom) ? View.GONE : View.VISIBLE);
        ViewUtil.setOnClickListener(v.findViewById(R.id.ap_ad_exit), listener);
        ViewUtil.setOnClickListener(v.findViewById(R.id.ap_ad_dismiss), listener);

        FrameAdLayout frameAdLayout = v.findViewById(R.id.ap_ad_layout);
        loadAndShowAd(frameAdLayout, (isMedium || atBottom), new NativeAdLoadListener(this, atBottom, dialog));
        dialog.show();
    }

    /**
     * Builds the centered dialog. Here only the size A/B value decides medium or large, and no
     * load listener is passed.
     */
    private void showNativeAdDialog() {
        String sizeType = getAbTesting(NATIVE_EXIT_AD_SIZE, SIZE_LARGE);
        boolean isMedium = StringUtil.equals(sizeType, SIZE_MEDIUM);

        View view = View.inflate(this, R.layout.ap_exit_ad_dialog, null);
        WeakAlertDialog dialog = new WeakAlertDialog.Builder(this, R.style.AppAdDialog).setView(view).create();
        // Below API 30, when setHideNavigationBar asked for it, the dialog window gets its own
        // flags to keep the navigation bar hidden in sticky immersive mode.
        if (isHideNavigationBar && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Window window = dialog.getWindow();
            if (window != null) {
                ThemeUtil.unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_IMMERSIVE);
                ThemeUtil.setSystemUiFlag(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                ThemeUtil.setSystemUiVisibilityFlagHideNavigation(window,
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
        View.OnClickListener listener = clickedView -> onDialogExit(dialog, clickedView);

        setVisibility(view.findViewById(R.id.shimmer_media_view), isMedium ? View.GONE : View.VISIBLE);
        ViewUtil.setOnClickListener(view.findViewById(R.id.ap_ad_exit), listener);
        ViewUtil.setOnClickListener(view.findViewById(R.id.ap_ad_dismiss), listener);

        FrameAdLayout frameAdLayout = view.findViewById(R.id.ap_ad_layout);
        loadAndShowAd(frameAdLayout, isMedium, null);
        dialog.show();
    }

    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.isHideNavigationBar = hideNavigationBar;
    }

    /**
     * Logs the event, then shows the sheet or the centered dialog as the caller chooses; the sheet
     * still reads the position value for its layout.
     */
    public void showExitAdDialog(boolean atBottom) {
        logEvent(EVENT_NATIVE_ADS_EXIT_APP);
        if (atBottom) {
            showNativeAdBottomSheetDialog();
        } else {
            showNativeAdDialog();
        }
    }

    public void showExitAdDialogAtBottom() {
        showExitAdDialog(true);
    }

    /**
     * Like the overload above, but the NATIVE_EXIT_AD_TYPE_DIALOG A/B value chooses, defaulting to
     * the centered dialog.
     */
    public void showExitAdDialog() {
        logEvent(EVENT_NATIVE_ADS_EXIT_APP);
        boolean isShowExitAtDialog = getAbTesting(NATIVE_EXIT_AD_TYPE_DIALOG, true);
        if (isShowExitAtDialog) {
            showNativeAdDialog();
        } else {
            showNativeAdBottomSheetDialog();
        }
    }
}
