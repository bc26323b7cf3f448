package com.itextpdf.text.pdf;

/** LZWDecode, then the predictor of the decode parameters. */
class LZWDecodeHandler implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        return PdfReader.decodePredictor(PdfReader.LZWDecode(b), decodeParams == null ? null : decodeParams.object);
    }
}
