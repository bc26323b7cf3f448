package com.pelveno.pdfreader.allpdffile.pdfviewer.loader;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.io.File;
import java.util.ArrayList;

/** Asks MediaStore for the PDFs on the device; the list comes back on the main thread. */
public class PDFLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String[] PROJECTION = {MediaStore.Files.FileColumns.DATA};
    private static final String SELECTION = MediaStore.Files.FileColumns.MIME_TYPE + " = ? OR "
            + MediaStore.Files.FileColumns.DATA + " LIKE ?";
    private static final String[] SELECTION_ARGS = {"application/pdf", "%.pdf"};
    private final FragmentActivity activity;
    private final LoaderManager loaderManager;
    private PDFCallback callback;

    public PDFLoader(FragmentActivity activity, LoaderManager loaderManager) {
        this.activity = activity;
        this.loaderManager = loaderManager;
    }

    public void loader(int id, @Nullable Bundle args, PDFCallback callback) {
        this.callback = callback;
        loaderManager.initLoader(id, args, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri uri = MediaStore.Files.getContentUri("external");
        return new CursorLoader(activity, uri, PROJECTION, SELECTION, SELECTION_ARGS, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    /** Rows whose file is gone are left out. */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        ArrayList<PdfItem> result = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            int data = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            do {
                String path = data >= 0 ? cursor.getString(data) : null;
                File file = path != null ? new File(path) : null;
                if (file != null && file.isFile()) {
                    result.add(new PdfItem(file));
                }
            } while (cursor.moveToNext());
        }
        if (callback != null) {
            callback.onResultCallback(result);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
