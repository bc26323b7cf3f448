package com.itextpdf.text.pdf;

/** ASCIIHexDecode. */
class ASCIIHexDecodeHandler implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        return PdfReader.ASCIIHexDecode(b);
    }
}
