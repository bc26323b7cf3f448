package unnamed;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import com.itextpdf.text.pdf.IPdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.pelveno.pdfreader.allpdffile.pdfviewer.print.PrintPdfAdapter;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the document to the printer's file. A protected PDF is written as an unprotected copy,
 * opened with its password, so the print service can read it.
 */
public class PrintWriteTask implements Runnable {
    private final PrintPdfAdapter adapter;
    private final ParcelFileDescriptor destination;
    private final CancellationSignal cancellationSignal;
    private final PrintDocumentAdapter.WriteResultCallback callback;

    public PrintWriteTask(PrintPdfAdapter adapter, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
               PrintDocumentAdapter.WriteResultCallback callback) {
        this.adapter = adapter;
        this.destination = destination;
        this.cancellationSignal = cancellationSignal;
        this.callback = callback;
    }

    @Override
    public void run() {
        String password = adapter.docInfo.getNeededPassword();
        try (InputStream in = adapter.context.getContentResolver().openInputStream(adapter.docInfo.getUri());
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            if (password != null && !password.isEmpty()) {
                IPdfReader reader = new IPdfReader(in, password.getBytes(StandardCharsets.UTF_8));
                reader.setEncrypted(false);
                new PdfStamper(reader, out).close();
                reader.close();
            } else {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        return;
                    }
                    out.write(buffer, 0, read);
                }
            }
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Throwable e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
