/* Stand-in for iText 5 (AGPL, steered away from): a thin class handing on to OpenPDF. */
package com.itextpdf.text.pdf;

import com.lowagie.text.pdf.PdfBoolean;
import com.lowagie.text.pdf.PdfNumber;

public class PdfDictionary extends PdfObject {
    public PdfDictionary(com.lowagie.text.pdf.PdfDictionary dictionary) {
        super(dictionary);
    }

    private com.lowagie.text.pdf.PdfDictionary dictionary() {
        return (com.lowagie.text.pdf.PdfDictionary) object;
    }

    public PdfNumber getAsNumber(PdfName key) {
        return dictionary().getAsNumber((com.lowagie.text.pdf.PdfName) key.object);
    }

    public PdfBoolean getAsBoolean(PdfName key) {
        return dictionary().getAsBoolean((com.lowagie.text.pdf.PdfName) key.object);
    }
}
