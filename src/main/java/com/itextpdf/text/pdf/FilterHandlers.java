package com.itextpdf.text.pdf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Class that holds the {@link FilterHandler}s
 */
public final class FilterHandlers {

    /**
     * Interface that can be used to allow for different types of filters/encodings
     */
    public interface FilterHandler {
        /**
         * Decodes a byte array
         * @param b the byte array to be decoded
         * @param filterName the name of the filter we need to decode
         * @param decodeParams decodeParams dictionary
         * @param streamDictionary the PdfDictionary to pick up extra params from
         */
        byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) throws IOException;
    }

    private static final Map<PdfName, FilterHandler> defaults;

    static {
        Map<PdfName, FilterHandler> map = new HashMap<PdfName, FilterHandler>();
        // Each filter's full and abbreviated names map to separate instances of the same handler
        // class.
        map.put(PdfName.FLATEDECODE, new FlateDecodeHandler());
        map.put(PdfName.FL, new FlateDecodeHandler());
        map.put(PdfName.ASCIIHEXDECODE, new ASCIIHexDecodeHandler());
        map.put(PdfName.AHX, new ASCIIHexDecodeHandler());
        map.put(PdfName.ASCII85DECODE, new ASCII85DecodeHandler());
        map.put(PdfName.A85, new ASCII85DecodeHandler());
        map.put(PdfName.LZWDECODE, new LZWDecodeHandler());
        map.put(PdfName.CCITTFAXDECODE, new CCITTFaxDecodeHandler());
        map.put(PdfName.CRYPT, new CryptHandler());
        map.put(PdfName.RUNLENGTHDECODE, new RunLengthDecodeHandler());
        // The map is unmodifiable, so put or remove on it throws UnsupportedOperationException.
        // Callers that want extra filters must copy it first.
        defaults = Collections.unmodifiableMap(map);
    }

    /**
     * The default FilterHandlers
     * @return a mapping of the default names, and {@link FilterHandler}s for them
     */
    public static Map<PdfName, FilterHandler> getDefaultFilterHandlers() {
        // Every call returns the same shared map instance.
        return defaults;
    }

}
