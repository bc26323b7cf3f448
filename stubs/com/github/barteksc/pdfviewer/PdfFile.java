/*
 * Stand-in for the PDF viewer's PdfFile, public as the project needs it (the served viewer keeps it
 * package-private): one open document and its pages.
 */
package com.github.barteksc.pdfviewer;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PdfFile {
    private final PdfiumCore pdfiumCore;
    private final PdfDocument pdfDocument;
    private final Set<Integer> pagesWithError = new HashSet<>();

    public PdfFile(PdfiumCore pdfiumCore, PdfDocument pdfDocument) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
    }

    public int getPagesCount() {
        return pdfiumCore.getPageCount(pdfDocument);
    }

    public SizeF getPageSize(int pageIndex) {
        Size size = pdfiumCore.getPageSize(pdfDocument, pageIndex);
        return new SizeF(size.getWidth(), size.getHeight());
    }

    public boolean openPage(int pageIndex) throws PageRenderingException {
        try {
            pdfiumCore.openPage(pdfDocument, pageIndex);
            pagesWithError.remove(pageIndex);
            return true;
        } catch (Exception e) {
            pagesWithError.add(pageIndex);
            throw new PageRenderingException(pageIndex, e);
        }
    }

    public boolean pageHasError(int pageIndex) {
        return pagesWithError.contains(pageIndex);
    }

    public void renderPageBitmap(Bitmap bitmap, int pageIndex, Rect bounds, boolean annotationRendering) {
        try {
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageIndex, bounds.left, bounds.top,
                    bounds.width(), bounds.height(), annotationRendering);
        } catch (Exception e) {
            pagesWithError.add(pageIndex);
        }
    }

    public List<PdfDocument.Bookmark> getBookmarks() {
        return pdfiumCore.getTableOfContents(pdfDocument);
    }

    public void dispose() {
        pdfiumCore.closeDocument(pdfDocument);
    }
}
