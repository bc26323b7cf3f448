/*
 * Finds the storage roots to search for PDF files and starts a background scan over them. loader
 * resolves the roots and hands them, with the callback, to a ScanTask on a new thread named
 * pdf-scanner. If there are no roots, it calls the callback with null on the caller's thread
 * instead. The static tests say whether a folder qualifies and whether a file is a PDF. The
 * listing helpers return a directory's children through ScanFileFilter.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.loader;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.utils.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ScanFileFilter;
import unnamed.SystemServices;

public class PDFScanner {
    /**
     * Bound to the looper of the thread that builds the scanner, so construct it on a thread that
     * has one, such as the main thread.
     */
    final Handler handler;

    public PDFScanner() {
        this.handler = new Handler(Looper.myLooper());
    }
    // Folder paths matching this pattern are skipped while scanning
    private static final String ignore = "(.*)(\\.|Android|Alarms|Audiobooks|DCIM|Movies|Music|Notifications|Pictures|Podcasts|Ringtones|Screenshots|Playlists|facebook|temp|cache|zalo)(.*)";

    public void loader(@NonNull Context context, @Nullable PDFCallback callback) {
        List<File> paths = getExternalDirs(context);

        if (ListUtil.isEmpty(paths)) {
            if (callback != null) {
                callback.onResultCallback(null);
            }

            return;
        }

        Thread scanThread = new Thread(new ScanTask(this, paths, callback), "pdf-scanner");
        scanThread.start();
    }

    @NonNull
    private List<File> getExternalDirs(@NonNull Context context) {
        // On Android 11 and later, each recent storage volume with an existing directory becomes a
        // root; a volume whose directory is null, as when unmounted, is skipped. Older versions,
        // or no usable volume, fall back to the primary external storage directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageManager sm = (StorageManager) SystemServices.getStorageManager(context);
            List<StorageVolume> volumes = sm.getRecentStorageVolumes();

            ArrayList<File> papers = new ArrayList<>();

            for (int i = 0; i < volumes.size(); i++) {
                File directory = volumes.get(i).getDirectory();

                if (directory != null && directory.exists()) {
                    papers.add(directory);
                }
            }

            if (ListUtil.nonEmpty(papers)) {
                return papers;
            }
        }

        return Collections.singletonList(Environment.getExternalStorageDirectory());
    }

    public static boolean acceptFolder(File fileName) {
        return isFolderCandidate(fileName);
    }

    public static boolean acceptPdfFile(File file) {
        return isPdfCandidate(file);
    }

    /**
     * Returns null rather than an empty list when nothing matches or the directory cannot be
     * listed; a non-null result is a fixed-size view of the array.
     */
    final List<File> getFolders(File root) {
        File[] files = (root.listFiles(new ScanFileFilter(2)));

        if (files == null || files.length == 0) {
            return null;
        }

        return Arrays.asList(files);
    }

    final List<File> getPdfFiles(File root) {
        File[] files = root.listFiles(new ScanFileFilter(1));

        if (files == null || files.length == 0) {
            return null;
        }

        return Arrays.asList(files);
    }

    private static boolean isFolderCandidate(File file) {
        // The pattern is tested case-sensitively against the whole path.
        // /storage/emulated/0/Download passes, while /storage/emulated/0/.thumbs (a dot) and
        // /storage/emulated/0/Docs/temp2 (temp) are refused, as is any folder below Android.
        return file.isDirectory() && !file.isHidden() && !file.getPath().matches(ignore);
    }

    private static boolean isPdfCandidate(File file) {
        // Requires an existing, non-hidden file whose name ends in .pdf in any letter case, so
        // Report.PDF passes and report.pdf.bak does not.
        return (!file.exists() || file.isHidden()) ? false : file.getName().toLowerCase().endsWith(".pdf");
    }
}
