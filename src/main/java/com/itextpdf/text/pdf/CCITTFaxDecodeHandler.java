package com.itextpdf.text.pdf;

import com.lowagie.text.pdf.PdfBoolean;
import com.lowagie.text.pdf.PdfNumber;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.filter.FilterFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * CCITTFaxDecode, done by PDFBox's fax filter: the width and height come from the stream dictionary,
 * K, BlackIs1 and EncodedByteAlign from the decode parameters.
 */
class CCITTFaxDecodeHandler implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) throws IOException {
        COSDictionary params = new COSDictionary();
        params.setInt(COSName.COLUMNS, intValue(streamDictionary, PdfName.WIDTH, 1728));
        params.setInt(COSName.ROWS, intValue(streamDictionary, PdfName.HEIGHT, 0));
        if (decodeParams instanceof PdfDictionary) {
            PdfDictionary dictionary = (PdfDictionary) decodeParams;
            params.setInt(COSName.K, intValue(dictionary, PdfName.K, 0));
            params.setBoolean(COSName.BLACK_IS_1, booleanValue(dictionary, PdfName.BLACKIS1));
            params.setBoolean(COSName.ENCODED_BYTE_ALIGN, booleanValue(dictionary, PdfName.ENCODEDBYTEALIGN));
        }
        COSDictionary stream = new COSDictionary();
        stream.setItem(COSName.DECODE_PARMS, params);
        stream.setInt(COSName.HEIGHT, intValue(streamDictionary, PdfName.HEIGHT, 0));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FilterFactory.INSTANCE.getFilter(COSName.CCITTFAX_DECODE).decode(new ByteArrayInputStream(b), out, stream, 0);
        return out.toByteArray();
    }

    private static int intValue(PdfDictionary dictionary, PdfName key, int fallback) {
        PdfNumber number = dictionary == null ? null : dictionary.getAsNumber(key);
        return number == null ? fallback : number.intValue();
    }

    private static boolean booleanValue(PdfDictionary dictionary, PdfName key) {
        PdfBoolean value = dictionary.getAsBoolean(key);
        return value != null && value.booleanValue();
    }
}
