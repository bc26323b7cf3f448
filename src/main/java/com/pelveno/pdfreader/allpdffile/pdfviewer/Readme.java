/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer;

public class Readme {
}
