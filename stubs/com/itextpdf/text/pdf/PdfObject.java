/* Stand-in for iText 5 (AGPL, steered away from): a thin class handing on to OpenPDF. */
package com.itextpdf.text.pdf;

public class PdfObject {
    final com.lowagie.text.pdf.PdfObject object;

    public PdfObject(com.lowagie.text.pdf.PdfObject object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfObject && object.equals(((PdfObject) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
