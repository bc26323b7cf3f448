/* Stand-in for iText 5 (AGPL, steered away from): a thin class handing on to OpenPDF. */
package com.itextpdf.text.pdf;

import java.io.IOException;

public class RandomAccessFileOrArray extends com.lowagie.text.pdf.RandomAccessFileOrArray {
    public RandomAccessFileOrArray(byte[] bytes) {
        super(bytes);
    }

    public RandomAccessFileOrArray(String filename) throws IOException {
        super(filename);
    }
}
