/*
 * Stand-in for the PDF viewer's PDFView (the served viewer keeps PdfFile package-private and its PDFium
 * is Android-only native code): a plain view that shows one page at a time, fitted to the view, and
 * turns the page on a swipe.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.SizeF;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PDFView extends View {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PdfiumCore pdfiumCore;
    private final Paint nightPaint = new Paint();
    private final GestureDetector gestureDetector;
    private PdfFile pdfFile;
    private int currentPage;
    private boolean swipeVertical = true;
    private boolean nightMode;
    private Bitmap pageBitmap;
    private int pageBitmapPage = -1;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pdfiumCore = new PdfiumCore(context);
        nightPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeVertical ? velocityY : velocityX;
                if (Math.abs(velocity) < Math.abs(swipeVertical ? velocityX : velocityY)) {
                    return false;
                }
                jumpTo(currentPage + (velocity < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator((context, core, password) -> core.newDocument(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), password));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator((context, core, password) -> core.newDocument(
                context.getContentResolver().openFileDescriptor(uri, "r"), password));
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    public PdfFile getPdfFile() {
        return pdfFile;
    }

    public int getPageCount() {
        return pdfFile == null ? 0 : pdfFile.getPagesCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return pdfFile == null ? Collections.emptyList() : pdfFile.getBookmarks();
    }

    /** Shows the page, kept within the document. */
    public void jumpTo(int page) {
        if (pdfFile == null) {
            return;
        }
        int target = Math.max(0, Math.min(page, getPageCount() - 1));
        if (target != currentPage) {
            currentPage = target;
            invalidate();
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, getPageCount());
            }
        }
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        invalidate();
    }

    public void recycle() {
        if (pdfFile != null) {
            pdfFile.dispose();
            pdfFile = null;
        }
        pageBitmap = null;
        pageBitmapPage = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pdfFile == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (pageBitmap == null || pageBitmapPage != currentPage
                || pageBitmap.getWidth() != getWidth() || pageBitmap.getHeight() != getHeight()) {
            renderCurrentPage();
        }
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, nightMode ? nightPaint : null);
        }
    }

    /** Renders the current page fitted and centred in a bitmap the size of the view. */
    private void renderCurrentPage() {
        int width = getWidth();
        int height = getHeight();
        SizeF size = pdfFile.getPageSize(currentPage);
        float scale = Math.min(width / size.getWidth(), height / size.getHeight());
        int pageWidth = Math.round(size.getWidth() * scale);
        int pageHeight = Math.round(size.getHeight() * scale);
        int left = (width - pageWidth) / 2;
        int top = (height - pageHeight) / 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pdfFile.renderPageBitmap(bitmap, currentPage, new Rect(left, top, left + pageWidth, top + pageHeight), false);
        pageBitmap = bitmap;
        pageBitmapPage = currentPage;
    }

    public class Configurator {
        private final DocumentSource source;
        private String password;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** Opens the document off the main thread, then reports to the listeners on it. */
        public void load() {
            recycle();
            Context context = getContext();
            WORKER.execute(() -> {
                try {
                    PdfFile file = new PdfFile(pdfiumCore, source.createDocument(context, pdfiumCore, password));
                    mainHandler.post(() -> loaded(file));
                } catch (Throwable t) {
                    mainHandler.post(() -> {
                        if (onErrorListener != null) {
                            onErrorListener.onError(t);
                        }
                    });
                }
            });
        }

        private void loaded(PdfFile file) {
            pdfFile = file;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            currentPage = 0;
            invalidate();
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(file.getPagesCount());
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, file.getPagesCount());
            }
        }
    }
}
