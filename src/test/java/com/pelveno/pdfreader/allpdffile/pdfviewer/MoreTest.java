package com.pelveno.pdfreader.allpdffile.pdfviewer;

import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.await;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.idle;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.ads.AdUnitID;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PdfReaderActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PhotoActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.ScreenshotActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The More tab: its links and about, images to PDF; the screenshot manager and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MoreTest {
    private File storage;
    private FragmentActivity host;
    private MoreFragment more;

    @Before
    public void setUp() throws Exception {
        TestFiles.newProcess();
        storage = TestFiles.newStorage();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        more = new MoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
    }

    private Intent click(int id) {
        more.getView().findViewById(id).performClick();
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    private static File image(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void linksOpenTheStoreMailAndPagesAndAboutTellsTheVersion() {
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, click(R.id.btn_rate).getDataString());
        Intent share = click(R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=" + BuildConfig.APPLICATION_ID));
        assertEquals(AdUnitID.STORE_URL, click(R.id.btn_more_apps).getDataString());
        assertEquals(AdUnitID.PRIVACY_URL, click(R.id.btn_privacy_policy).getDataString());
        assertEquals("com.google.android.gm", click(R.id.btn_feedback).getComponent().getPackageName());
        assertEquals(ScreenshotActivity.class.getName(), click(R.id.ll_screenshot).getComponent().getClassName());
        more.getView().findViewById(R.id.btn_info).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("v5.0.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.content)).getText().toString().contains(AdUnitID.FEEDBACK));
        about.findViewById(R.id.ok_btn).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void imagesBecomeAPasswordProtectedPdfThatOpensInTheReader() throws Exception {
        Intent picker = click(R.id.ll_image_to_pdf);
        ClipData clip = ClipData.newRawUri("images", Uri.fromFile(image(new File(storage, "a.png"), 0xFF43A047)));
        clip.addItem(new ClipData.Item(Uri.fromFile(image(new File(storage, "b.png"), 0xFF1E88E5))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        Shadows.shadowOf(host).receiveResult(picker, Activity.RESULT_OK, picked);
        idle();
        Dialog convert = ShadowDialog.getLatestDialog();
        ((EditText) convert.findViewById(R.id.edit1)).setText("");
        assertFalse(((androidx.appcompat.app.AlertDialog) convert).getButton(Dialog.BUTTON_POSITIVE).isEnabled());
        ((EditText) convert.findViewById(R.id.edit1)).setText("Album");
        ((CheckBox) convert.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) convert.findViewById(R.id.edit2)).setText("pw");
        press(Dialog.BUTTON_POSITIVE);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);

        File pdf = new File(storage, "Documents/PdfReader/Documents/Album.pdf");
        try (PDDocument document = PDDocument.load(pdf, "pw")) {
            assertEquals(2, document.getNumberOfPages());
        }
        try (PDDocument ignored = PDDocument.load(pdf)) {
            throw new AssertionError("opened without the password");
        } catch (InvalidPasswordException expected) {
            // protected
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();
        Intent reader = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(pdf.getPath(), reader.getStringExtra(PdfReaderActivity.EXTRA_PATH));
        com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRepository records = new com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRepository(host.getApplication());
        assertEquals("Album.pdf", com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRoomDatabase.databaseWriteExecutor.submit(() -> records.getPdfItem(host, pdf.getPath())).get().getFileName());
    }

    @Test
    public void screenshotsAreSelectedSharedAndDeletedAndPagedThrough() throws Exception {
        File shots = new File(storage, "Documents/PdfReader/Images/Screenshot");
        File first = image(new File(shots, "one.png"), 0xFF43A047);
        File second = image(new File(shots, "two.png"), 0xFF1E88E5);
        first.setLastModified(1_000_000L);
        image(new File(storage, "Documents/PdfReader/Images/Book/page.png"), 0xFFE53935);
        ScreenshotActivity screen = Robolectric.buildActivity(ScreenshotActivity.class).setup().get();
        RecyclerView folders = screen.findViewById(R.id.second_recycler_view);
        await(() -> folders.getAdapter().getItemCount() == 2);
        assertEquals("Book", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        screen.findViewById(R.id.menu_btn).performClick();
        folders.measure(0, 0);
        folders.layout(0, 0, 720, 600);
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Screenshot", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());

        RecyclerView grid = screen.findViewById(R.id.main_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1200);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent photo = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());

        screen.findViewById(R.id.multi_check_btn).performClick();
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1200);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1 selected", ((TextView) screen.findViewById(R.id.text_select)).getText().toString());
        ((com.pelveno.pdfreader.allpdffile.pdfviewer.adapter.ScreenshotAdapter) grid.getAdapter()).removeItem(0, false);
        grid.getAdapter().notifyDataSetChanged();
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1200);
        assertTrue("the selection moves up with its row", ((android.widget.CheckBox) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).isChecked());
        screen.findViewById(R.id.share_btn).performClick();
        assertEquals(Intent.ACTION_SEND, ((Intent) Shadows.shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        screen.findViewById(R.id.delete_btn).performClick();
        press(Dialog.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertTrue(second.exists());

        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        assertEquals("two.png", ((TextView) viewer.findViewById(R.id.text_title)).getText().toString());
        viewer.findViewById(R.id.delete_btn).performClick();
        press(Dialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertTrue(viewer.isFinishing());
    }
}
