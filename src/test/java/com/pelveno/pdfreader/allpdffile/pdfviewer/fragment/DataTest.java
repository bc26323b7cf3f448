package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelveno.pdfreader.allpdffile.pdfviewer.TestFilesAccess;
import com.pelveno.pdfreader.allpdffile.pdfviewer.loader.PDFScanner;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfDao;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRoomDatabase;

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
    public void knownFilesKeepTheirMarksAndRenamesMoveTheRecord() throws Exception {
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

        assertEquals(Integer.valueOf(1), inBackground(() -> dao.update("/docs/b.pdf", "/docs/a.pdf", "b.pdf")));
        assertNull(inBackground(() -> dao.getPdfItem("/docs/a.pdf")));
        PdfItem renamed = inBackground(() -> dao.getPdfItem("/docs/b.pdf"));
        assertEquals("b.pdf", renamed.getFileName());
        assertTrue(renamed.isFavorite());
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
