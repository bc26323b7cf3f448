/*
 * Immutable holder for a print request: the document URI, the password it needs and the name to
 * print under, all set once in the constructor.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.model;

import android.net.Uri;

public class PrintPdfInfo {
    private final String neededPassword;
    private final String printName;
    private final Uri uri;
    public PrintPdfInfo(Uri uri, String needPassword, String printName) {
        this.uri = uri;
        this.neededPassword = needPassword;
        this.printName = printName;
    }
    public String getNeededPassword() {
        return neededPassword;
    }

    public String getPrintName() {
        return printName;
    }

    public Uri getUri() {
        return uri;
    }


}
