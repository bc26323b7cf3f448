package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the storage the PDF lists need: all-files access from Android 11 on, the storage
 * permissions before. The screen hears onStoragePermissionGranted once it is there.
 */
public class PermissionActivity extends SuperActivity {
    private static final int REQUEST_STORAGE = 101;
    private boolean showOpenAdAfterResume;

    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The app-open ad shows when the user comes back from the permission screen. */
    public void forceShowOpenAdAfterResume() {
        showOpenAdAfterResume = true;
        skipAppOpenAdComeback();
    }

    public void checkAndRequestPermissionImmediate() {
        if (hasStoragePermission()) {
            onStoragePermissionGranted();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())));
            } catch (Throwable e) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showOpenAdAfterResume) {
            showOpenAdAfterResume = false;
            AppOpenAdManager.getInstances().show(this, null);
            if (hasStoragePermission()) {
                onStoragePermissionGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE && hasStoragePermission()) {
            onStoragePermissionGranted();
        }
    }

    protected void onStoragePermissionGranted() {
    }
}
