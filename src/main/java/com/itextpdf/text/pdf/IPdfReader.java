/*
 * Subclasses the PDF reader only to re-expose its constructors and add one mutator. Each
 * constructor passes its arguments unchanged to the matching superclass constructor. This covers
 * opening from a file name, byte array, stream, URL or random-access source, with an owner
 * password or a certificate-based decryption setup, and each behaves as in the base reader. The
 * one added method, setEncrypted, overwrites the inherited encrypted field after construction, so
 * later reads of that field see the caller's value.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.pdf.security.ExternalDecryptionProcess;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.Key;
import java.security.cert.Certificate;

public class IPdfReader extends PdfReader{


    public IPdfReader(String filename) throws IOException {
        super(filename);
    }

    public IPdfReader(String filename, byte[] ownerPassword) throws IOException {
        super(filename, ownerPassword);
    }

    public IPdfReader(String filename, byte[] ownerPassword, boolean partial) throws IOException {
        super(filename, ownerPassword, partial);
    }

    public IPdfReader(byte[] pdfIn) throws IOException {
        super(pdfIn);
    }

    public IPdfReader(byte[] pdfIn, byte[] ownerPassword) throws IOException {
        super(pdfIn, ownerPassword);
    }

    public IPdfReader(String filename, Certificate certificate, Key certificateKey, String provider) throws IOException {
        super(filename, certificate, certificateKey, provider);
    }

    public IPdfReader(String filename, Certificate certificate, ExternalDecryptionProcess externalDecryptionProcess) throws IOException {
        super(filename, certificate, externalDecryptionProcess);
    }

    public IPdfReader(byte[] pdfIn, Certificate certificate, ExternalDecryptionProcess externalDecryptionProcess) throws IOException {
        super(pdfIn, certificate, externalDecryptionProcess);
    }

    public IPdfReader(InputStream isp, Certificate certificate, ExternalDecryptionProcess externalDecryptionProcess) throws IOException {
        super(isp, certificate, externalDecryptionProcess);
    }

    public IPdfReader(URL url) throws IOException {
        super(url);
    }

    public IPdfReader(URL url, byte[] ownerPassword) throws IOException {
        super(url, ownerPassword);
    }

    public IPdfReader(InputStream isp, byte[] ownerPassword) throws IOException {
        super(isp, ownerPassword);
    }

    public IPdfReader(InputStream isp) throws IOException {
        super(isp);
    }

    public IPdfReader(RandomAccessFileOrArray raf, byte[] ownerPassword) throws IOException {
        super(raf, ownerPassword);
    }

    public IPdfReader(RandomAccessFileOrArray raf, byte[] ownerPassword, boolean partial) throws IOException {
        super(raf, ownerPassword, partial);
    }

    /**
     * Writes the protected field inherited from the base reader and nothing more; no check or
     * recomputation follows, so passing false does not undo any decryption already done.
     */
    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Builds from an existing reader through the base copy constructor; unlike the other
     * constructors it declares no IOException.
     */
    public IPdfReader(PdfReader reader) {
        super(reader);
    }
}
