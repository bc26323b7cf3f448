package com.pelveno.pdfreader.allpdffile.pdfviewer.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppUtils {
    /**
     * The folder at relativeDir (such as "Documents/PdfReader/Documents") on shared storage,
     * made if needed; the app's own files folder stands in when shared storage can't be written.
     */
    public static File getDir(Context context, String relativeDir) {
        File dir = new File(Environment.getExternalStorageDirectory(), relativeDir);
        if ((dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
            return dir;
        }
        File fallback = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), relativeDir);
        fallback.mkdirs();
        return fallback;
    }
}
