package com.itextpdf.text.pdf;

/** Crypt: the reader decrypts streams itself, so the bytes pass unchanged. */
class CryptHandler implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        return b;
    }
}
