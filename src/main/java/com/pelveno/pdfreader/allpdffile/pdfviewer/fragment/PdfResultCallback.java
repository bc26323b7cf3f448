/*
 * Contract through which a host supplies a PDF's bookmark outline and file, and moves to a page.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import com.github.barteksc.pdfviewer.PdfFile;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

public interface PdfResultCallback {
    List<PdfDocument.Bookmark> getTocList();
    PdfFile getPdfFile();
    void onJumpToPage(long pageNo);
}
