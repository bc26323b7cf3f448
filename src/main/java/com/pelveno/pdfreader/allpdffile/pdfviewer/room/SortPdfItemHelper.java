/*
 * Sorts a list of PdfItem in place by file name, last-modified time or file size; order true gives
 * ascending and false gives descending. The public compareBy methods can also be used directly as
 * comparators. A null item compares equal to anything, and any exception thrown during a sort is
 * swallowed, which ends the sort silently.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.room;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.Collections;
import java.util.List;

public class SortPdfItemHelper {

    /**
     * For example, with order true, "Zeta" sorts before "alpha", because String.compareTo goes by
     * character code and 'Z' is 90 while 'a' is 97.
     */
    public static void sortByName(List<PdfItem> item, boolean order) {
        try {
            Collections.sort(item, (item1, item2) -> compareByName(order, item1, item2));
        } catch (Throwable t) {
        }
    }

    public static void sortByDate(List<PdfItem> item, boolean order) {
        try {
            Collections.sort(item, (item1, item2) -> compareByDate(order, item1, item2));
        } catch (Throwable t) {
        }
    }

    public static void sortByFileSize(List<PdfItem> item, boolean order) {
        try {
            Collections.sort(item, (item1, item2) -> compareByFileSize(order, item1, item2));
        } catch (Throwable t) {
        }
    }

    public static int compareByName(boolean order, PdfItem s1, PdfItem s2) {
        return nameComparison(order, s1, s2);
    }

    public static int compareByDate(boolean order, PdfItem s1, PdfItem s2) {
        return dateComparison(order, s1, s2);
    }

    public static int compareByFileSize(boolean order, PdfItem s1, PdfItem s2) {
        return fileSizeComparison(order, s1, s2);
    }

    private static int nameComparison(boolean order, PdfItem s1, PdfItem s2) {
        if ((s1 == null) || (s2 == null)) {
            return 0;
        }

        String n1, n2;
        n1 = s1.getFileName();
        n2 = s2.getFileName();
        // A null file name throws here, and the sort methods catch it.
        return order ?
                n1.compareTo(n2) : n2.compareTo(n1);
    }

    private static int dateComparison(boolean order, PdfItem s1, PdfItem s2) {
        if ((s1 == null) || (s2 == null)) {
            return 0;
        }

        Long n1, n2;
        n1 = s1.getLastModified();
        n2 = s2.getLastModified();
        // Swapping the operands gives descending order without negating the result.
        return order ?
                n1.compareTo(n2) : n2.compareTo(n1);
    }

    private static int fileSizeComparison(boolean order, PdfItem s1, PdfItem s2) {
        if ((s1 == null) || (s2 == null)) {
            return 0;
        }

        Long n1, n2;
        n1 = s1.getFileSize();
        n2 = s2.getFileSize();
        // For example, with sizes 10 and 20, order true gives 10.compareTo(20) = -1, so 10 comes
        // first; false gives 20.compareTo(10) = 1, so 20 comes first.
        return order ?
                n1.compareTo(n2) : n2.compareTo(n1);
    }
}
