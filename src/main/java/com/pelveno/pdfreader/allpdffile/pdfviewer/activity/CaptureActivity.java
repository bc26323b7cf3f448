package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.databinding.ActivityCaptureBinding;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.Constants;
import com.pelveno.pdfreader.allpdffile.pdfviewer.utils.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Crops a captured page; the crop is saved under Documents/PdfReader/Images/Screenshot. */
public class CaptureActivity extends SuperActivity {
    public static final String EXTRA_IMAGE = "image";
    private ActivityCaptureBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bitmap page = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_IMAGE));
        if (page == null) {
            finish();
            return;
        }
        binding.cropImageView.setImageBitmap(page);
        binding.toolBar.setNavigationOnClickListener(v -> finish());
        binding.toolBar.inflateMenu(R.menu.menu_capture);
        binding.toolBar.setOnMenuItemClickListener(item -> {
            save();
            return true;
        });
    }

    private void save() {
        Bitmap crop = binding.cropImageView.getCroppedImage();
        File folder = AppUtils.getDir(this, Constants.DIRECTORY_SCREENSHOT);
        File out = new File(folder, "Screenshot_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
        if (crop != null && PdfReaderActivity.savePng(crop, out)) {
            MediaScannerConnection.scanFile(this, new String[]{out.getPath()}, new String[]{"image/png"}, null);
            Toast.makeText(this, getString(R.string.capture_saved, out.getPath()), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, R.string.capture_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
