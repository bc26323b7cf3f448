/*
 * Integer codes for list order: zero for none, 0x10 to 0x12 ascending by name, date and size, and
 * 0x13 to 0x15 the descending forms.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.model;

public class SortType {
    public static final int SORT_NONE = 0;

    public static final int SORT_AZ_ASC = 0x10;
    public static final int SORT_DATE_ASC = 0x11;
    public static final int SORT_FILE_SIZE_ASC = 0x12;

    public static final int SORT_AZ_DESC = 0x13;
    public static final int SORT_DATE_DESC = 0x14;
    public static final int SORT_FILE_SIZE_DESC = 0x15;
}
