/*
 * Feeds a PDF described by a PrintPdfInfo to the Android print framework. The framework calls
 * onLayout first, which reports a document named by the info with an unknown page count. It then
 * calls onWrite, which passes the destination descriptor, cancellation signal and callback to a
 * PrintWriteTask running on its own thread, so the write does not block the calling thread.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PrintPdfInfo;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.PrintWriteTask;

public class PrintPdfAdapter extends PrintDocumentAdapter {

    /**
     * Kept with docInfo on the adapter; onWrite hands this adapter to PrintWriteTask, which can
     * reach both fields.
     */
    public final Context context;
    public final PrintPdfInfo docInfo;

    public PrintPdfAdapter(Context ctx, PrintPdfInfo docInfo) {
        context = ctx;
        this.docInfo = docInfo;
    }

    /**
     * Skips null and ignores any error that close raises.
     */
    private void close(InputStream res) {
        if (res != null) {
            try {
                res.close();
            } catch (Throwable ing) {
            }
        }
    }

    private void close(OutputStream res) {
        if (res != null) {
            try {
                res.close();
            } catch (Throwable ing) {
            }
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        // A layout that is already cancelled is reported as cancelled, and no document info is
        // built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(docInfo.getPrintName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(-1)
                .build();
        // true tells the framework that the layout changed, so it asks for the content through
        // onWrite.
        callback.onLayoutFinished(pdi, true);
    }

    @Override
    public void onWrite(PageRange[] pages,
                        ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // Returns at once and leaves the write and its callback to the task on the new thread.
        new Thread(new PrintWriteTask(this, destination, cancellationSignal, callback), "Thread-print-pdf").start();
    }

}
