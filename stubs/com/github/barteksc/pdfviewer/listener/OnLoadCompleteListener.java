/* Stand-in for the PDF viewer's listener (the served viewer keeps PdfFile package-private). */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
