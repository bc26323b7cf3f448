package unnamed;

import com.pelveno.pdfreader.allpdffile.pdfviewer.loader.PDFScanner;

import java.io.File;
import java.io.FileFilter;

/** The scanner's filters: 1 PDF files, 2 folders to walk. */
public class ScanFileFilter implements FileFilter {
    private final int kind;

    public ScanFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return kind == 1 ? PDFScanner.acceptPdfFile(file) : PDFScanner.acceptFolder(file);
    }
}
