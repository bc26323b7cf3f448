package com.itextpdf.text.pdf;

/** ASCII85Decode. */
class d implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        return PdfReader.ASCII85Decode(b);
    }
}
