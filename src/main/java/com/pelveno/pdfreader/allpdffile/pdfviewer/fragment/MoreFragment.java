/*
 * Serves the More tab of tools and app links: screenshot, image-to-PDF, rate, share, privacy
 * policy, feedback, more apps and about. The image-to-PDF path runs in order. onClick opens a
 * multi-select image picker under SELECT_PICTURES, and onActivityResult gathers the picked URIs
 * into itemList and opens the convert dialog. On confirm, that dialog shows a loading dialog and
 * runs PdfConvertTask on its own thread, targeting a file in the documents directory. The static
 * handlers take the fragment as a parameter and update its shared fields: dialogLoading,
 * mPositiveButton and the lazily created pdfViewModel.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.WeakAlertDialog;
import androidx.appcompat.fragment.CleverAdFragment;
import androidx.appcompat.utils.ListUtil;
import androidx.appcompat.utils.PackageUtil;
import androidx.appcompat.utils.SoftInputUtil;
import androidx.appcompat.utils.StringUtil;
import androidx.appcompat.widget.ViewUtil;
import androidx.lifecycle.ViewModelProvider;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.ScreenshotActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.SuperActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.Constants;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.utils.AppUtils;
import com.pelveno.pdfreader.allpdffile.pdfviewer.viewmodels.PdfViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ConvertDialogDismissListener;
import unnamed.ConvertDialogShowListener;
import unnamed.CheckToggleListener;
import unnamed.DelayedSelectAllRunnable;
import unnamed.DialogDismissClickListener;
import unnamed.ItemClickListener;
import unnamed.LoadingDismissListener;
import unnamed.PdfConvertTask;
import unnamed.SavedInterstitialCallback;

public class MoreFragment extends CleverAdFragment {

    /**
     * Request code that onActivityResult checks to recognise the image picker result.
     */
    private static final int SELECT_PICTURES = 40;
    /**
     * Cleared and refilled on each accepted picker result, so it holds only the latest selection.
     */
    public final List<Uri> itemList = new ArrayList<>();
    /**
     * May stay null until onSavedOkClicked creates it.
     */
    PdfViewModel pdfViewModel;
    /**
     * Assigned in showDialogLoading and reset to null in onLoadingDismissed, so it is non-null
     * only while a loading dialog exists.
     */
    public AlertDialog dialogLoading;
    /**
     * Holds the convert dialog's OK button from show until dismiss; null at other times.
     */
    Button mPositiveButton;

    /**
     * Conversion runs off the UI thread on a named thread; the caller has already shown the
     * loading dialog.
     */
    private void convertToPdf(File outputFile, String pass) {
        Thread thread = new Thread(new PdfConvertTask(this, outputFile, pass), "thread-convert-pdf");
        thread.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_more_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean premiumVersion = AdPrefUtil.isPremiumEnable(activity);
        View premium = view.findViewById(R.id.ll_get_premium);
        premium.setVisibility(premiumVersion ? View.GONE : View.GONE);
        ViewUtil.setOnClickListener(premium, this, 0.99f);

        // Each of these is routed to onClick, which dispatches on the view id.
        view.findViewById(R.id.ll_screenshot).setOnClickListener(this);
        view.findViewById(R.id.ll_image_to_pdf).setOnClickListener(this);
        view.findViewById(R.id.btn_rate).setOnClickListener(this);
        view.findViewById(R.id.btn_share).setOnClickListener(this);
        view.findViewById(R.id.btn_privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.btn_feedback).setOnClickListener(this);
        view.findViewById(R.id.btn_more_apps).setOnClickListener(this);
        view.findViewById(R.id.btn_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no branch falls through and does nothing.
        int id = v.getId();
        if (id == R.id.ll_screenshot) {
            logEvent("func_screenshot");
            startActivity(new Intent(activity, ScreenshotActivity.class));
        } else if (id == R.id.ll_image_to_pdf) {
            logEvent("func_image_to_pdf");
            // Any failure to launch the chooser is swallowed, so the click then has no visible
            // effect.
            try {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // With multiple selection allowed, the picked images may come back as ClipData
                // rather than a single data URI, which onActivityResult handles.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(Intent.createChooser(intent, "Select Pictures"), SELECT_PICTURES);
            } catch (Throwable ignored) {
            }
        } else if (id == R.id.btn_rate) {
            PackageUtil.openMarketWithPackageName(activity, "com.pelveno.pdfreader.allpdffile.pdfviewer");
        } else if (id == R.id.btn_share) {
            logEvent("func_share_app");
            SuperActivity.shareApp(activity, PackageUtil.marketStoreUrl("com.pelveno.pdfreader.allpdffile.pdfviewer"));
        } else if (id == R.id.btn_more_apps) {
            logEvent("func_more_app");
            PackageUtil.openMarketWithStoreUrl(activity, AdUnitID.STORE_URL);
        } else if (id == R.id.btn_info) {
            logEvent("func_app_info");
            showDialogAbout();
        } else if (id == R.id.btn_feedback) {
            logEvent("func_feedback");
            SuperActivity.sendFeedback(activity);
        } else if (id == R.id.btn_privacy_policy) {
            PackageUtil.openBrowserWithUrl(activity, AdUnitID.PRIVACY_URL);
        }
    }


    public void showDialogAbout() {
        @SuppressLint("InflateParams") View content = getLayoutInflater().inflate(R.layout.dialog_layout_about, null);
        TextView version = content.findViewById(R.id.app_version);
        TextView description = content.findViewById(R.id.content);
        version.setText("v5.0.0");
        // The about text is formatted with the feedback contact constant.
        description.setText(getString(R.string.about_us, AdUnitID.FEEDBACK));
        // The dialog is built before the OK listener so that the listener can be given the dialog
        // to close.
        WeakAlertDialog dialog = new WeakAlertDialog.Builder(activity).setView(content).create();
        // Đặt các sự kiện click
        content.findViewById(R.id.ok_btn).setOnClickListener(new DialogDismissClickListener(dialog, 1));
        // Hiển thị
        dialog.show();
    }

    private void showDialogConvertToPdf() {
        @SuppressLint("InflateParams") View content = getLayoutInflater().inflate(R.layout.dialog_layout_convert_to_pdf, null);
        EditText editText1 = content.findViewById(R.id.edit1);
        EditText editText2 = content.findViewById(R.id.edit2);
        View inputPassword = content.findViewById(R.id.input_password);
        CheckBox passwordCheckbox = content.findViewById(R.id.checkbox);
        // The listener is given the password input view so the checkbox can drive it; with the box
        // unchecked, no password is used on confirm.
        passwordCheckbox.setOnCheckedChangeListener(new CheckToggleListener(inputPassword, 1));
        // Gán Tên File
        String format1 = "yyyyMMdd_HHmmss";
        // Proposes "PDF_" followed by the date and time in yyyyMMdd_HHmmss form; two conversions
        // started within the same second get the same proposed name.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat(format1, Locale.getDefault());
        editText1.setText("PDF_" + sdf1.format(new Date()));
        // Pre-selecting the name lets typing replace it outright.
        editText1.selectAll();
        editText1.addTextChangedListener(new FileNameWatcher(this, 2));

        // Build dialog
        Dialog dialog = new AlertDialog
                .Builder(activity)
                .setTitle(R.string.dialog_title_convert_to_pdf)
                .setView(content)
                .setOnDismissListener(new ConvertDialogDismissListener(this, editText1, 4))
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, (dialog1, which) -> {
                    // The keyboard is hidden first, then the fields are read.
                    SoftInputUtil.hideKeyboard(editText1);
                    String fileName = editText1.getText().toString();
                    String password = editText2.getText().toString();
                    boolean withPassword = passwordCheckbox.isChecked();
                    // An empty name starts no conversion; the dialog still closes, because that is
                    // what an AlertDialog button does by default.
                    if (!TextUtils.isEmpty(fileName)) {
                        // Adds the extension when it is absent: "report" becomes "report.pdf",
                        // while "report.pdf" is left unchanged.
                        if (!StringUtil.endsWith(fileName, ".pdf")) {
                            fileName = fileName.concat(".pdf");
                        }
                        showDialogLoading();
                        File outputFile = new File(AppUtils.getDir(activity, Constants.DIRECTORY_DOCUMENTS), fileName);
                        // The password passes only when the checkbox is ticked; text typed with
                        // the box unticked is ignored and null is passed.
                        convertToPdf(outputFile, !withPassword ? null : password);
                    }
                }).create();

        dialog.setOnShowListener(new ConvertDialogShowListener(this, 1));
        // Posted 250 ms later on the name field, so it runs after the dialog is on screen.
        editText1.postDelayed(new DelayedSelectAllRunnable(editText1, 7), 250);
        dialog.show();
    }

    /**
     * Not cancelable, so the back key cannot close it while the conversion runs.
     */
    private void showDialogLoading() {
        dialogLoading = new AlertDialog
                .Builder(activity)
                .setCancelable(false)
                .setView(R.layout.dialog_layout_loading)
                .setOnDismissListener(new LoadingDismissListener(this, 1))
                .create();
        // Set transparency dialog background
        dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogLoading.show();
    }

    /**
     * Dropping the reference keeps a dismissed dialog from being reused.
     */
    public static void onLoadingDismissed(MoreFragment fragment, DialogInterface dialog) {
        fragment.dialogLoading = null;
    }

    /**
     * Not cancelable, so only the OK button, through its ItemClickListener, leaves this dialog.
     */
    public final void showDialogSaved(@NonNull final PdfItem item) {
        @SuppressLint("InflateParams") View content = getLayoutInflater().inflate(R.layout.dialog_layout_saved, null);
        Dialog dialog = new AlertDialog.Builder(activity).setCancelable(false).setView(content).create();
        // Set event click
        content.findViewById(R.id.ok_btn).setOnClickListener(new ItemClickListener(4, this, dialog, item));
        // Hiển thị
        dialog.show();
    }

    /**
     * Each step is wrapped on its own, so a failed dismiss still lets the insert run. The view
     * model is created on demand, scoped to the activity, so it is the same instance that other
     * activity-scoped users see. Any error in the insert or the ad call is swallowed.
     */
    public static void onSavedOkClicked(MoreFragment fragment, AlertDialog dialog, PdfItem item, View v) {
        try {
            dialog.dismiss();
        } catch (Throwable ignored) {
        }
        try {
            if (fragment.pdfViewModel == null) {
                fragment.pdfViewModel = new ViewModelProvider(fragment.activity).get(PdfViewModel.class);
            }
            fragment.pdfViewModel.insert(item);
            fragment.showForceInterstitialAd(new SavedInterstitialCallback(fragment, item));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires all three: the picker request code, RESULT_OK, and non-null data; a cancelled
        // picker changes nothing, not even itemList.
        if (requestCode == SELECT_PICTURES && resultCode == Activity.RESULT_OK && data != null) {
            // Clearing first keeps an earlier selection out of this conversion.
            itemList.clear();
            ClipData clipData = data.getClipData();
            Uri uri = data.getData();

            // ClipData is preferred over the single URI. Picking 3 images gives 3 URIs, with null
            // items skipped; a single pick may come only through getData.
            if (clipData != null) {
                for (int i = 0, size = clipData.getItemCount(); i < size; i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    if (item != null) {
                        itemList.add(item.getUri());
                    }
                }
            } else if (uri != null) {
                itemList.add(uri);
            }

            // The convert dialog opens only when at least one URI was collected.
            if (ListUtil.nonEmpty(itemList)) {
                showDialogConvertToPdf();
            }

        }
    }

    public static void onConvertDialogShow(MoreFragment fragment, DialogInterface dialog) {
        // The dialog is cast to the androidx AlertDialog to read its positive button.
        fragment.mPositiveButton = ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE);
    }

    public static void onConvertDialogDismiss(MoreFragment fragment, EditText editText1, DialogInterface dialog) {
        fragment.mPositiveButton = null;
        // Hides the keyboard on every dismissal, including cancel.
        SoftInputUtil.hideKeyboard(editText1);
    }

    public static void showKeyboardFor(EditText editText1) {
        SoftInputUtil.showKeyboard(editText1);
    }

    public static void onCheckToggleVisibility(View view, CompoundButton buttonView, boolean isChecked) {
        // A null view is ignored; otherwise checked means VISIBLE and unchecked means GONE.
        if (view != null) view.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public static void onAboutOkClicked(WeakAlertDialog dialog, View v) {
        WeakAlertDialog.dismiss(dialog);
    }
}
