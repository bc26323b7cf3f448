package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelveno.pdfreader.allpdffile.pdfviewer.TestFilesAccess;
import com.pelveno.pdfreader.allpdffile.pdfviewer.loader.PDFLoader;
import com.pelveno.pdfreader.allpdffile.pdfviewer.loader.PDFScanner;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfDao;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRoomDatabase;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.SortPdfItemHelper;
import com.pelveno.pdfreader.allpdffile.pdfviewer.viewmodels.PdfViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;

/** The PDF records: what the database keeps, what the storage scan finds, and how a scan is merged. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private File storage;
    private PdfDao dao;

    @Before
    public void setUp() throws Exception {
        TestFilesAccess.newProcess();
        storage = TestFilesAccess.newStorage();
        dao = PdfRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).pdfItemDao();
    }

    private static <T> T inBackground(Callable<T> work) throws Exception {
        return PdfRoomDatabase.databaseWriteExecutor.submit(work).get();
    }

    private static PdfItem item(String path) {
        PdfItem item = new PdfItem();
        item.setPathName(path);
        item.setFileName(new File(path).getName());
        item.setFileSize(10);
        return item;
    }

    @Test
    public void knownFilesKeepTheirMarks() throws Exception {
        PdfItem marked = item("/docs/a.pdf");
        marked.setFavorite(true);
        marked.setViewDated(5);
        inBackground(() -> {
            dao.insert(marked);
            dao.insert(item("/docs/a.pdf"));
            return null;
        });
        PdfItem kept = inBackground(() -> dao.getPdfItem("/docs/a.pdf"));
        assertTrue(kept.isFavorite());
        assertEquals(5, kept.getViewDated());
    }

    private static List<String> names(List<PdfItem> items) {
        List<String> names = new ArrayList<>();
        for (PdfItem item : items) {
            names.add(item.getFileName());
        }
        return names;
    }

    @Test
    public void viewModelListsFollowEachWrite() throws Exception {
        PdfViewModel model = new PdfViewModel(RuntimeEnvironment.getApplication());
        List<String> lists = new ArrayList<>(List.of("", "", ""));
        model.getAllItems().observeForever(items -> lists.set(0, names(items).toString()));
        model.getFavoriteItems().observeForever(items -> lists.set(1, names(items).toString()));
        model.getRecentItems().observeForever(items -> lists.set(2, names(items).toString()));
        PdfItem a = item("/docs/a.pdf");
        model.insert(a);
        TestFilesAccess.await(() -> lists.equals(List.of("[a.pdf]", "[]", "[]")));
        assertEquals(List.of("[a.pdf]", "[]", "[]"), lists);
        a.setFavorite(true);
        a.setViewDated(7);
        model.update(a);
        TestFilesAccess.await(() -> lists.equals(List.of("[a.pdf]", "[a.pdf]", "[a.pdf]")));
        assertEquals(List.of("[a.pdf]", "[a.pdf]", "[a.pdf]"), lists);
        model.update("/docs/b.pdf", "/docs/a.pdf", "b.pdf");
        TestFilesAccess.await(() -> lists.equals(List.of("[b.pdf]", "[b.pdf]", "[b.pdf]")));
        assertEquals(List.of("[b.pdf]", "[b.pdf]", "[b.pdf]"), lists);
        model.delete("/docs/b.pdf");
        TestFilesAccess.await(() -> lists.equals(List.of("[]", "[]", "[]")));
        assertEquals(List.of("[]", "[]", "[]"), lists);
    }

    @Test
    public void sortsByNameDateAndSizeBothWays() {
        PdfItem a = item("/docs/a.pdf"), b = item("/docs/b.pdf"), c = item("/docs/c.pdf");
        a.setLastModified(2); b.setLastModified(3); c.setLastModified(1);
        a.setFileSize(300); b.setFileSize(100); c.setFileSize(200);
        List<PdfItem> items = new ArrayList<>(List.of(b, c, a));
        SortPdfItemHelper.sortByName(items, true);
        assertEquals(List.of("a.pdf", "b.pdf", "c.pdf"), names(items));
        SortPdfItemHelper.sortByName(items, false);
        assertEquals(List.of("c.pdf", "b.pdf", "a.pdf"), names(items));
        SortPdfItemHelper.sortByDate(items, true);
        assertEquals(List.of("c.pdf", "a.pdf", "b.pdf"), names(items));
        SortPdfItemHelper.sortByDate(items, false);
        assertEquals(List.of("b.pdf", "a.pdf", "c.pdf"), names(items));
        SortPdfItemHelper.sortByFileSize(items, true);
        assertEquals(List.of("b.pdf", "c.pdf", "a.pdf"), names(items));
        SortPdfItemHelper.sortByFileSize(items, false);
        assertEquals(List.of("a.pdf", "c.pdf", "b.pdf"), names(items));
    }

    @Test
    public void scanFindsPdfsInAnyCaseButNotInHiddenOrMediaFolders() throws Exception {
        TestFilesAccess.pdf(new File(storage, "Download/Upper.PDF"), 1);
        TestFilesAccess.pdf(new File(storage, "Work/2024/deep.pdf"), 1);
        TestFilesAccess.pdf(new File(storage, ".hidden/secret.pdf"), 1);
        TestFilesAccess.pdf(new File(storage, "Music/album.pdf"), 1);
        assertTrue(new File(storage, "Work/notes.txt").createNewFile());
        TreeSet<String> found = new TreeSet<>();
        new PDFScanner().loader(RuntimeEnvironment.getApplication(), result -> {
            for (PdfItem item : result) {
                found.add(item.getFileName());
            }
        });
        TestFilesAccess.await(() -> !found.isEmpty());
        assertEquals(new TreeSet<>(List.of("Upper.PDF", "deep.pdf")), found);
    }

    /** MediaStore's files table, holding one PDF that exists and one that was deleted. */
    public static class MediaProvider extends android.content.ContentProvider {
        static String[] selectionArgs;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MediaProvider.selectionArgs = selectionArgs;
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{new File(storage(), "Download/kept.pdf").getPath()});
            cursor.addRow(new Object[]{new File(storage(), "Download/gone.pdf").getPath()});
            return cursor;
        }

        private static File storage() {
            return android.os.Environment.getExternalStorageDirectory();
        }
    }

    @Test
    public void mediaStoreLoaderListsThePdfsWhoseFilesRemain() throws Exception {
        File kept = TestFilesAccess.pdf(new File(storage, "Download/kept.pdf"), 1);
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> found = new ArrayList<>();
        new PDFLoader(activity, androidx.loader.app.LoaderManager.getInstance(activity)).loader(1, null, result -> {
            for (PdfItem item : result) {
                found.add(item.getPathName());
            }
            found.add("done");
        });
        TestFilesAccess.await(() -> found.contains("done"));
        assertEquals(List.of(kept.getPath(), "done"), found);
        assertEquals("application/pdf", MediaProvider.selectionArgs[0]);
    }

    @Test
    public void mergeAddsNewFilesDropsGoneOnesAndKeepsMarks() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllFileFragment fragment = new AllFileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "all").commitNow();
        File kept = TestFilesAccess.pdf(new File(storage, "Download/kept.pdf"), 2);
        File added = TestFilesAccess.pdf(new File(storage, "Download/new.pdf"), 1);
        PdfItem shown = new PdfItem(kept);
        shown.setFavorite(true);
        shown.setFileSize(1);
        PdfItem gone = item(new File(storage, "Download/gone.pdf").getPath());
        inBackground(() -> {
            dao.insert(shown, gone);
            return null;
        });
        ArrayList<PdfItem> oldData = new ArrayList<>(List.of(shown, BaseFragment.AD_ITEM, gone));
        ArrayList<PdfItem> scan = new ArrayList<>(List.of(new PdfItem(kept), new PdfItem(added)));
        new ScanMergeTask(fragment, oldData, scan).run();
        PdfItem refreshed = inBackground(() -> dao.getPdfItem(kept.getPath()));
        assertEquals(kept.length(), refreshed.getFileSize());
        assertTrue(refreshed.isFavorite());
        assertEquals("new.pdf", inBackground(() -> dao.getPdfItem(added.getPath())).getFileName());
        assertNull(inBackground(() -> dao.getPdfItem(gone.getPathName())));
    }
}
