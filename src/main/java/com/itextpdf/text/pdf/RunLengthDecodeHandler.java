package com.itextpdf.text.pdf;

import java.io.ByteArrayOutputStream;

/** RunLengthDecode: a length byte n, then n + 1 literal bytes (n < 128) or one byte 257 - n times; 128 ends. */
class RunLengthDecodeHandler implements FilterHandlers.FilterHandler {
    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int index = 0;
        while (index < b.length) {
            int length = b[index++] & 0xff;
            if (length == 128) {
                break;
            }
            if (length < 128) {
                int count = Math.min(length + 1, b.length - index);
                out.write(b, index, count);
                index += count;
            } else if (index < b.length) {
                byte value = b[index++];
                for (int n = 0; n < 257 - length; n++) {
                    out.write(value);
                }
            }
        }
        return out.toByteArray();
    }
}
