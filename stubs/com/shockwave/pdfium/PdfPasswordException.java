/* Stand-in for PDFium's password error (the served PDFium is Android-only native code). */
package com.shockwave.pdfium;

import java.io.IOException;

/** A protected PDF opened with a missing or wrong password. */
public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
