/*
 * Receives a PDF scan result; PDFScanner.loader passes null when no storage root exists.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.loader;

import androidx.annotation.Nullable;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.ArrayList;

public interface PDFCallback {

    void onResultCallback(@Nullable ArrayList<PdfItem> result);
}
