package com.pelveno.pdfreader.allpdffile.pdfviewer;

import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.await;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.idle;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.menu;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.CaptureActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PdfReaderActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PrintPdfInfo;
import com.pelveno.pdfreader.allpdffile.pdfviewer.print.PrintPdfAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRepository;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRoomDatabase;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The reader's jobs, on PDFs from a path, a content Uri, a web address and with a password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ReaderTest {
    private File storage;
    private PdfReaderActivity reader;

    @Before
    public void setUp() throws Exception {
        TestFiles.newProcess();
        storage = TestFiles.newStorage();
    }

    private PdfReaderActivity open(Intent intent) throws Exception {
        reader = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
        await(() -> page().contains("/") || ShadowDialog.getLatestDialog() != null || reader.isFinishing());
        return reader;
    }

    private Intent path(File file) {
        return new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class).putExtra(PdfReaderActivity.EXTRA_PATH, file.getPath());
    }

    private String page() {
        return ((TextView) reader.findViewById(R.id.text_page)).getText().toString();
    }

    @Test
    public void opensAFileJumpsToPagesAndRecordsTheVisit() throws Exception {
        File file = TestFiles.pdf(new File(storage, "Download/Book.pdf"), 3, null);
        open(path(file));
        assertEquals("1 / 3", page());
        assertEquals("Book.pdf", ((TextView) reader.findViewById(R.id.text_title)).getText().toString());

        reader.findViewById(R.id.jump_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("4");
        press(Dialog.BUTTON_POSITIVE);
        assertEquals("Enter a page from 1 to 3", ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 3", page());
        reader.findViewById(R.id.jump_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("3");
        press(Dialog.BUTTON_POSITIVE);
        assertEquals("3 / 3", page());

        PdfRepository repository = new PdfRepository(RuntimeEnvironment.getApplication());
        reader.findViewById(R.id.favorite_btn).performClick();
        assertEquals(1, ((android.widget.ImageView) reader.findViewById(R.id.image_favorite)).getDrawable().getLevel());
        PdfItem record = PdfRoomDatabase.databaseWriteExecutor.submit(() -> repository.getPdfItem(reader, file.getPath())).get();
        assertTrue(record.getViewDated() > 0);
        assertTrue(record.isFavorite());
    }

    @Test
    public void opensContentUrisAndWebAddressesWithTheirPasswords() throws Exception {
        File file = TestFiles.pdf(new File(storage, "Download/Shared.pdf"), 2, null);
        Uri content = Uri.parse("content://" + RuntimeEnvironment.getApplication().getPackageName() + ".provider/external/Download/Shared.pdf");
        open(new Intent(Intent.ACTION_VIEW, content).setClass(RuntimeEnvironment.getApplication(), PdfReaderActivity.class));
        assertEquals("1 / 2", page());

        HttpServer server = TestFiles.serve(file.getParentFile());
        try {
            Uri web = Uri.parse("http://localhost:" + server.getAddress().getPort() + "/Shared.pdf");
            open(new Intent(Intent.ACTION_VIEW, web).setClass(RuntimeEnvironment.getApplication(), PdfReaderActivity.class));
            assertEquals("1 / 2", page());
            TestFiles.pdf(new File(storage, "Download/other/Shared.pdf"), 4, null);
            web = Uri.parse("http://localhost:" + server.getAddress().getPort() + "/other/Shared.pdf");
            open(new Intent(Intent.ACTION_VIEW, web).setClass(RuntimeEnvironment.getApplication(), PdfReaderActivity.class));
            assertEquals("another address with the same file name is its own download", "1 / 4", page());

            TestFiles.pdf(new File(storage, "Download/Locked.pdf"), 3, "s3cret");
            web = Uri.parse("http://localhost:" + server.getAddress().getPort() + "/Locked.pdf");
            open(new Intent(Intent.ACTION_VIEW, web).setClass(RuntimeEnvironment.getApplication(), PdfReaderActivity.class));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("s3cret");
            press(Dialog.BUTTON_POSITIVE);
            await(() -> page().contains("/"));
            assertEquals("1 / 3", page());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void asksForThePasswordAndSaysWhenItIsWrong() throws Exception {
        File file = TestFiles.pdf(new File(storage, "Download/Locked.pdf"), 2, "s3cret");
        open(path(file));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("wrong");
        press(Dialog.BUTTON_POSITIVE);
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("s3cret");
        press(Dialog.BUTTON_POSITIVE);
        await(() -> page().contains("/"));
        assertEquals("1 / 2", page());
    }

    @Test
    public void contentsAndThumbnailsLandOnThePageTheyName() throws Exception {
        open(path(TestFiles.pdf(new File(storage, "Download/Book.pdf"), 3, null)));
        reader.findViewById(R.id.more_btn).performClick();
        menu("Contents");
        idle();
        RecyclerView contents = reader.findViewById(R.id.recycler_view);
        contents.measure(0, 0);
        contents.layout(0, 0, 720, 1200);
        TextView second = contents.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.page);
        assertEquals("2", second.getText().toString());
        contents.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("2 / 3", page());

        reader.findViewById(R.id.more_btn).performClick();
        menu("Pages");
        idle();
        RecyclerView pages = reader.findViewById(R.id.recycler_view);
        pages.measure(0, 0);
        pages.layout(0, 0, 720, 1200);
        assertEquals(3, pages.getAdapter().getItemCount());
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals("3 / 3", page());
    }

    @Test
    public void switchesSwipeAndNightModeAndSharesTheFile() throws Exception {
        open(path(TestFiles.pdf(new File(storage, "Download/Book.pdf"), 2, null)));
        reader.findViewById(R.id.horizontal_btn).performClick();
        reader.findViewById(R.id.dark_btn).performClick();
        assertEquals("Horizontal", ((TextView) reader.findViewById(R.id.text_swipe)).getText().toString());
        assertEquals("Day", ((TextView) reader.findViewById(R.id.text_night_mode)).getText().toString());
        reader.findViewById(R.id.share_btn).performClick();
        Intent share = Shadows.shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
    }

    @Test
    public void printsAProtectedPdfFromAnUnprotectedCopy() throws Exception {
        File file = TestFiles.pdf(new File(storage, "Download/Locked.pdf"), 2, "s3cret");
        File out = new File(storage, "printed.pdf");
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        boolean[] finished = {false};
        new PrintPdfAdapter(RuntimeEnvironment.getApplication(), new PrintPdfInfo(Uri.fromFile(file), "s3cret", "Locked"))
                .onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        finished[0] = true;
                    }
                });
        await(() -> finished[0]);
        destination.close();
        try (PDDocument printed = PDDocument.load(out)) {
            assertFalse(printed.isEncrypted());
            assertEquals(2, printed.getNumberOfPages());
        }
    }

    @Test
    public void exportsPagesAndCapturesAPageArea() throws Exception {
        open(path(TestFiles.pdf(new File(storage, "Download/Book.pdf"), 3, null)));
        reader.findViewById(R.id.more_btn).performClick();
        menu("Export pages to images");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit1)).setText("2");
        press(Dialog.BUTTON_POSITIVE);
        File folder = new File(storage, "Documents/PdfReader/Images/Book");
        await(() -> folder.list() != null && folder.list().length == 2);
        assertEquals(2, folder.list().length);

        reader.findViewById(R.id.capture_btn).performClick();
        Intent capture = Shadows.shadowOf(reader).getNextStartedActivity();
        CaptureActivity crop = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        ((androidx.appcompat.widget.Toolbar) crop.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        assertTrue(crop.isFinishing());
        String[] shots = new File(storage, "Documents/PdfReader/Images/Screenshot").list();
        assertEquals(1, shots.length);
        assertTrue(shots[0].startsWith("Screenshot_"));
    }
}
