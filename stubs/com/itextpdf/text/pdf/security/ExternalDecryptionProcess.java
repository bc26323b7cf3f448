/* Stand-in for iText 5 (AGPL, steered away from): a thin class handing on to OpenPDF. */
package com.itextpdf.text.pdf.security;

/** Decryption by an outside party; OpenPDF offers none, so readers refuse it. */
public interface ExternalDecryptionProcess {
}
