package com.pelveno.pdfreader.allpdffile.pdfviewer.loader;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Walks the storage folders for PDFs (with the scanner's filters) and posts what it found to the scanner's thread. */
class ScanTask implements Runnable {
    private final PDFScanner scanner;
    private final List<File> roots;
    private final PDFCallback callback;

    ScanTask(PDFScanner scanner, List<File> roots, PDFCallback callback) {
        this.scanner = scanner;
        this.roots = roots;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<PdfItem> result = new ArrayList<>();
        Deque<File> folders = new ArrayDeque<>(roots);
        while (!folders.isEmpty()) {
            File folder = folders.pop();
            List<File> pdfFiles = scanner.getPdfFiles(folder);
            if (pdfFiles != null) {
                for (File file : pdfFiles) {
                    result.add(new PdfItem(file));
                }
            }
            List<File> subFolders = scanner.getFolders(folder);
            if (subFolders != null) {
                folders.addAll(subFolders);
            }
        }
        scanner.handler.post(() -> {
            if (callback != null) {
                callback.onResultCallback(result);
            }
        });
    }
}
