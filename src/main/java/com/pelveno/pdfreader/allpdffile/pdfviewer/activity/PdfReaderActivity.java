package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.utils.DimensionUtil;
import androidx.appcompat.utils.FileUtil;
import androidx.appcompat.utils.ShareUtil;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PdfFile;
import com.github.barteksc.pdfviewer.source.HttpSource;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.databinding.ActivityPdfReaderBinding;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.PdfResultCallback;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.TOCFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.ThumbnailsFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.Constants;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PrintPdfInfo;
import com.pelveno.pdfreader.allpdffile.pdfviewer.print.PrintPdfAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRepository;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRoomDatabase;
import com.pelveno.pdfreader.allpdffile.pdfviewer.utils.AppUtils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The reader: a PDF from a file path, a content Uri or an http(s) address (through HttpSource), with
 * the page indicator, a password prompt, favourite, swipe direction, night mode, go to page, the
 * contents, thumbnails, share, print, export of pages to images and capture of a page area.
 */
public class PdfReaderActivity extends SuperActivity implements PdfResultCallback, View.OnClickListener {
    public static final String EXTRA_PATH = "path";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityPdfReaderBinding binding;
    private PdfRepository repository;
    private Uri uri;
    private String path;
    private String password;
    private String title;
    private boolean loaded;
    private boolean swipeVertical = true;
    private boolean nightMode;
    private boolean favorite;

    /** Opens the PDF at path in the reader. */
    public static void open(Context context, String path) {
        context.startActivity(new Intent(context, PdfReaderActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfReaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        repository = new PdfRepository(getApplicationContext());
        String extraPath = getIntent().getStringExtra(EXTRA_PATH);
        uri = extraPath != null ? Uri.fromFile(new File(extraPath)) : getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        title = uri.getLastPathSegment();
        binding.textTitle.setText(title);
        binding.premiumView.setVisibility(View.GONE);
        for (View view : new View[]{binding.backBtn, binding.shareBtn, binding.moreBtn, binding.captureBtn,
                binding.favoriteBtn, binding.horizontalBtn, binding.darkBtn, binding.jumpBtn}) {
            view.setOnClickListener(this);
        }
        if (!isPremiumEnable()) {
            getAdDisplay().doInDisplayBannerAd(binding.advView, new AdDisplayRequest.Builder().build());
        }
        load();
    }

    private boolean isHttp() {
        return "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
    }

    private void load() {
        binding.progressHorizontal.setVisibility(View.VISIBLE);
        PDFView.Configurator configurator;
        if (path != null) {
            configurator = binding.pdfView.fromFile(new File(path));
        } else if (isHttp()) {
            configurator = binding.pdfView.fromSource(new HttpSource(uri.toString(), new HttpSource.OnLoadListener() {
                @Override
                public void onProgress(int progress) {
                    handler.post(() -> binding.progressHorizontal.setProgress(progress));
                }
            }));
        } else {
            configurator = binding.pdfView.fromUri(uri);
        }
        configurator.password(password).onLoad(this::onLoadComplete).onPageChange(this::onPageChanged).onError(this::onLoadError).load();
    }

    private void onLoadComplete(int pageCount) {
        loaded = true;
        binding.progressHorizontal.setVisibility(View.GONE);
        if (path != null) {
            recordViewed(path);
        }
    }

    private void onPageChanged(int page, int pageCount) {
        binding.textPage.setText(getString(R.string.page_indicator, page + 1, pageCount));
    }

    private void onLoadError(Throwable t) {
        binding.progressHorizontal.setVisibility(View.GONE);
        if (t instanceof PdfPasswordException) {
            if (password != null) {
                Toast.makeText(this, R.string.wrong_password, Toast.LENGTH_SHORT).show();
            }
            askPassword();
        } else {
            Toast.makeText(this, R.string.open_failed, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void askPassword() {
        View content = getLayoutInflater().inflate(R.layout.dialog_layout_enter_passwod, null);
        EditText editText = content.findViewById(R.id.edit_text);
        new AlertDialog.Builder(this)
                .setTitle(R.string.enter_password)
                .setView(content)
                .setCancelable(false)
                .setNegativeButton(R.string.dialog_button_cancel, (dialog, which) -> finish())
                .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> {
                    password = editText.getText().toString();
                    load();
                })
                .show();
    }

    /** The file goes to the top of Recent; a file the lists do not know yet is added. */
    private void recordViewed(String filePath) {
        PdfRoomDatabase.databaseWriteExecutor.execute(() -> {
            PdfItem item = repository.getPdfItem(this, filePath);
            if (item == null) {
                item = new PdfItem(new File(filePath));
                item.setViewDated(System.currentTimeMillis());
                repository.insert(item);
            } else {
                item.setViewDated(System.currentTimeMillis());
                repository.update(item);
            }
            boolean isFavorite = item.isFavorite();
            handler.post(() -> showFavorite(isFavorite));
        });
    }

    private void showFavorite(boolean favorite) {
        this.favorite = favorite;
        binding.imageFavorite.setImageLevel(favorite ? 1 : 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.share_btn) {
            if (path != null) {
                ShareUtil.shareDocument(this, new File(path));
            } else {
                ShareUtil.shareDocument(this, uri);
            }
        } else if (id == R.id.favorite_btn && path != null && loaded) {
            showFavorite(!favorite);
            repository.setFavorite(path, favorite ? 1 : 0);
        } else if (id == R.id.horizontal_btn) {
            swipeVertical = !swipeVertical;
            binding.pdfView.setSwipeVertical(swipeVertical);
            binding.textSwipe.setText(swipeVertical ? R.string.swipe_vertical : R.string.swipe_horizontal);
        } else if (id == R.id.dark_btn) {
            nightMode = !nightMode;
            binding.pdfView.setNightMode(nightMode);
            binding.textNightMode.setText(nightMode ? R.string.day_mode : R.string.night_mode);
        } else if (id == R.id.jump_btn && loaded) {
            showGoToPageDialog();
        } else if (id == R.id.capture_btn && loaded) {
            capturePage();
        } else if (id == R.id.more_btn && loaded) {
            showMoreMenu(v);
        }
    }

    private void showMoreMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(R.menu.menu_reader);
        menu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_contents) {
                showPanel(TOCFragment.getInstance(DimensionUtil.getStatusBarHeight(this)));
            } else if (id == R.id.action_thumbnails) {
                showPanel(ThumbnailsFragment.getInstance(DimensionUtil.getStatusBarHeight(this)));
            } else if (id == R.id.action_print) {
                print();
            } else if (id == R.id.action_export_images) {
                showExportDialog();
            }
            return true;
        });
        menu.show();
    }

    private void showPanel(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.main_view, fragment).addToBackStack(null).commit();
    }

    private void showGoToPageDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_layout_goto_page, null);
        EditText editText = content.findViewById(R.id.edit_text);
        int pageCount = binding.pdfView.getPageCount();
        editText.setHint(getString(R.string.goto_page_hint, pageCount));
        new AlertDialog.Builder(this)
                .setTitle(R.string.goto_page)
                .setView(content)
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> {
                    int page = parsePage(editText.getText().toString());
                    if (page < 1 || page > pageCount) {
                        Toast.makeText(this, getString(R.string.page_out_of_range, pageCount), Toast.LENGTH_SHORT).show();
                    } else {
                        onJumpToPage(page - 1);
                    }
                })
                .show();
    }

    private static int parsePage(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Prints the PDF; a protected one is printed from an unprotected copy. */
    private void print() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String name = title != null ? title : getString(R.string.app_name);
        printManager.print(name, new PrintPdfAdapter(this, new PrintPdfInfo(uri, password, name)), null);
    }

    private void showExportDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_layout_export_to_images, null);
        EditText from = content.findViewById(R.id.edit1);
        EditText to = content.findViewById(R.id.edit2);
        int pageCount = binding.pdfView.getPageCount();
        from.setText("1");
        to.setText(String.valueOf(pageCount));
        new AlertDialog.Builder(this)
                .setTitle(R.string.export_to_images)
                .setView(content)
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> {
                    int first = parsePage(from.getText().toString());
                    int last = parsePage(to.getText().toString());
                    if (first < 1 || last > pageCount || first > last) {
                        Toast.makeText(this, getString(R.string.page_out_of_range, pageCount), Toast.LENGTH_SHORT).show();
                    } else {
                        exportPages(first - 1, last - 1);
                    }
                })
                .show();
    }

    /** Writes the pages as PNGs into Documents/PdfReader/Images/<name of the PDF>. */
    private void exportPages(int first, int last) {
        PdfFile pdfFile = binding.pdfView.getPdfFile();
        String folderName = FileUtil.removeExtension(title != null ? title : "pdf");
        File folder = AppUtils.getDir(this, Constants.DIRECTORY_IMAGES + File.separator + folderName);
        binding.progressHorizontal.setVisibility(View.VISIBLE);
        new Thread(() -> {
            int written = 0;
            for (int page = first; page <= last; page++) {
                Bitmap bitmap = renderPage(pdfFile, page, 2f);
                File out = new File(folder, String.format(Locale.US, "%s_%03d.png", folderName, page + 1));
                if (savePng(bitmap, out)) {
                    written++;
                }
            }
            int count = written;
            handler.post(() -> {
                binding.progressHorizontal.setVisibility(View.GONE);
                Toast.makeText(this, getString(R.string.exported_images, count, folder.getPath()), Toast.LENGTH_LONG).show();
            });
        }, "thread-export-images").start();
    }

    private static Bitmap renderPage(PdfFile pdfFile, int page, float scale) {
        com.shockwave.pdfium.util.SizeF size = pdfFile.getPageSize(page);
        int width = Math.max(1, Math.round(size.getWidth() * scale));
        int height = Math.max(1, Math.round(size.getHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        pdfFile.renderPageBitmap(bitmap, page, new Rect(0, 0, width, height), false);
        return bitmap;
    }

    static boolean savePng(Bitmap bitmap, File out) {
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Throwable e) {
            return false;
        }
    }

    /** The current page, drawn into a picture, goes to the capture screen for cropping. */
    private void capturePage() {
        File out = new File(getCacheDir(), "capture.png");
        if (savePng(renderPage(binding.pdfView.getPdfFile(), binding.pdfView.getCurrentPage(), 2f), out)) {
            startActivity(new Intent(this, CaptureActivity.class).putExtra(CaptureActivity.EXTRA_IMAGE, out.getPath()));
        }
    }

    @Override
    public List<PdfDocument.Bookmark> getTocList() {
        return loaded ? binding.pdfView.getTableOfContents() : Collections.emptyList();
    }

    @Override
    public PdfFile getPdfFile() {
        return binding.pdfView.getPdfFile();
    }

    /** Jumps to the 0-based page, kept within the document. */
    @Override
    public void onJumpToPage(long pageNo) {
        int pageCount = binding.pdfView.getPageCount();
        if (pageCount > 0) {
            binding.pdfView.jumpTo((int) Math.max(0, Math.min(pageNo, pageCount - 1)));
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (binding != null) {
            binding.pdfView.recycle();
        }
        super.onDestroy();
    }
}
