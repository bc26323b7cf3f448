/*
 * Relative folder paths under the public Documents directory for saved images, screenshots and
 * documents, e.g. Documents/PdfReader/Images/Screenshot where the separator is a slash.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.model;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static final boolean CACHE_AD = false ;
    private static final String DIR = "PdfReader";
    public static final String DIRECTORY_IMAGES = Environment.DIRECTORY_DOCUMENTS+File.separator+ DIR +File.separator+"Images";
    public static final String DIRECTORY_SCREENSHOT = DIRECTORY_IMAGES + File.separator + "Screenshot";
    public static final String DIRECTORY_DOCUMENTS = Environment.DIRECTORY_DOCUMENTS+File.separator+ DIR +File.separator+"Documents";
}
