package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the picked images into one PDF, a page per image of the image's size, encrypted with the
 * password when there is one; then the loading dialog closes and the saved dialog shows.
 */
public class PdfConvertTask implements Runnable {
    private static final int MAX_SIDE = 2048;
    private final MoreFragment fragment;
    private final File outputFile;
    private final String password;

    public PdfConvertTask(MoreFragment fragment, File outputFile, String password) {
        this.fragment = fragment;
        this.outputFile = outputFile;
        this.password = password;
    }

    @Override
    public void run() {
        boolean written = write();
        if (written) {
            MediaScannerConnection.scanFile(fragment.activity, new String[]{outputFile.getPath()}, new String[]{"application/pdf"}, null);
        }
        fragment.activity.runOnUiThread(() -> {
            if (!fragment.isRunning()) {
                return;
            }
            if (fragment.dialogLoading != null) {
                fragment.dialogLoading.dismiss();
            }
            if (written) {
                fragment.showDialogSaved(new PdfItem(outputFile));
            } else {
                Toast.makeText(fragment.activity, R.string.convert_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean write() {
        outputFile.getParentFile().mkdirs();
        Document document = new Document();
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            if (password != null) {
                byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
                writer.setEncryption(bytes, bytes, PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
            }
            boolean pages = false;
            for (Uri uri : fragment.itemList) {
                byte[] png = readImage(fragment.activity.getContentResolver(), uri);
                if (png == null) {
                    continue;
                }
                Image image = Image.getInstance(png);
                Rectangle size = new Rectangle(image.getPlainWidth(), image.getPlainHeight());
                document.setPageSize(size);
                document.setMargins(0, 0, 0, 0);
                if (!document.isOpen()) {
                    document.open();
                } else {
                    document.newPage();
                }
                image.setAbsolutePosition(0, 0);
                document.add(image);
                pages = true;
            }
            if (!pages) {
                return false;
            }
            document.close();
            return true;
        } catch (Throwable e) {
            outputFile.delete();
            return false;
        }
    }

    /** The image as PNG, turned upright and no larger than MAX_SIDE. */
    private static byte[] readImage(ContentResolver resolver, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int rotation;
            try (InputStream in = resolver.openInputStream(uri)) {
                rotation = new ExifInterface(in).getRotationDegrees();
            }
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            return png.toByteArray();
        } catch (Throwable e) {
            return null;
        }
    }
}
