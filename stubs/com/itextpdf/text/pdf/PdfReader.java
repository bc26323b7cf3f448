/* Stand-in for iText 5 (AGPL, steered away from): a thin class handing on to OpenPDF. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.pdf.security.ExternalDecryptionProcess;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.Key;
import java.security.cert.Certificate;

/** OpenPDF reads whole documents, so "partial" reads are whole ones; it has no external decryption. */
public class PdfReader extends com.lowagie.text.pdf.PdfReader {
    public PdfReader(String filename) throws IOException {
        super(filename);
    }

    public PdfReader(String filename, byte[] ownerPassword) throws IOException {
        super(filename, ownerPassword);
    }

    public PdfReader(String filename, byte[] ownerPassword, boolean partial) throws IOException {
        super(filename, ownerPassword);
    }

    public PdfReader(byte[] pdfIn) throws IOException {
        super(pdfIn);
    }

    public PdfReader(byte[] pdfIn, byte[] ownerPassword) throws IOException {
        super(pdfIn, ownerPassword);
    }

    public PdfReader(String filename, Certificate certificate, Key certificateKey, String provider) throws IOException {
        super(filename, certificate, certificateKey, provider);
    }

    public PdfReader(String filename, Certificate certificate, ExternalDecryptionProcess process) throws IOException {
        super(refuse(process));
    }

    public PdfReader(byte[] pdfIn, Certificate certificate, ExternalDecryptionProcess process) throws IOException {
        super(refuse(process));
    }

    public PdfReader(InputStream isp, Certificate certificate, ExternalDecryptionProcess process) throws IOException {
        super(refuse(process));
    }

    public PdfReader(URL url) throws IOException {
        super(url);
    }

    public PdfReader(URL url, byte[] ownerPassword) throws IOException {
        super(url, ownerPassword);
    }

    public PdfReader(InputStream isp, byte[] ownerPassword) throws IOException {
        super(isp, ownerPassword);
    }

    public PdfReader(InputStream isp) throws IOException {
        super(isp);
    }

    public PdfReader(RandomAccessFileOrArray raf, byte[] ownerPassword) throws IOException {
        super(raf, ownerPassword);
    }

    public PdfReader(RandomAccessFileOrArray raf, byte[] ownerPassword, boolean partial) throws IOException {
        super(raf, ownerPassword);
    }

    public PdfReader(PdfReader reader) {
        super(reader);
    }

    private static String refuse(ExternalDecryptionProcess process) throws IOException {
        throw new IOException("External decryption is not supported");
    }
}
