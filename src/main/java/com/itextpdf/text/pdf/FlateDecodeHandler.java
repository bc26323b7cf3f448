package com.itextpdf.text.pdf;

/** FlateDecode, then the predictor of the decode parameters. */
class FlateDecodeHandler implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        byte[] inflated = PdfReader.FlateDecode(b, true);
        if (inflated == null) {
            inflated = PdfReader.FlateDecode(b, false);
        }
        return PdfReader.decodePredictor(inflated, decodeParams == null ? null : decodeParams.object);
    }
}
