package com.itextpdf.text.pdf;

/** ASCII85Decode. */
class ASCII85DecodeHandler implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        return PdfReader.ASCII85Decode(b);
    }
}
