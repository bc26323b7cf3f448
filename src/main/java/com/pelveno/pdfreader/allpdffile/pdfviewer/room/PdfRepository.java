/*
 * Wraps PdfDao for callers. The three list LiveData objects are fetched once in the constructor
 * and the same instances are handed out on every get. Each write is posted to
 * PdfRoomDatabase.databaseWriteExecutor, and any error it raises is dropped, so callers get
 * neither a result nor a failure signal. getPdfItem instead reads at once on the calling thread.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.room;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.List;

public class PdfRepository {

    private final PdfDao mPdfItemDao;
    private final LiveData<List<PdfItem>> mRecentItems;
    private final LiveData<List<PdfItem>> mFavoriteItems;
    private final LiveData<List<PdfItem>> mAllItems;

    /**
     * Building the repository is enough to create the three LiveData, and their queries run only
     * once they are observed.
     */
    public PdfRepository(Context application) {
        PdfRoomDatabase db = PdfRoomDatabase.getDatabase(application);
        mPdfItemDao = db.pdfItemDao();
        mAllItems = mPdfItemDao.getAllItems();
        mFavoriteItems = mPdfItemDao.getFavoriteItems();
        mRecentItems = mPdfItemDao.getRecentItems();
    }

    public LiveData<List<PdfItem>> getAllItems() {
        return mAllItems;
    }

    public LiveData<List<PdfItem>> getFavoriteItems() {
        return mFavoriteItems;
    }

    public LiveData<List<PdfItem>> getRecentItems() {
        return mRecentItems;
    }

    /**
     * Goes through the database for the given context instead of mPdfItemDao, and returns null
     * both when no row has path and when the lookup throws.
     */
    public PdfItem getPdfItem(Context context, String path) {
        try {
            return PdfRoomDatabase.getDatabase(context).pdfItemDao().getPdfItem(path);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns before the insert runs, so a read made straight after may not yet see the new rows.
     */
    public void insert(PdfItem... pdfItem) {
        PdfRoomDatabase.databaseWriteExecutor.execute(() -> {
            doInsert(pdfItem);
        });
    }

    public void update(PdfItem pdfItem) {
        PdfRoomDatabase.databaseWriteExecutor.execute(() -> {
            doUpdateItem(pdfItem);
        });
    }

    /**
     * The arguments reach the DAO in the same order, and the DAO binds newFileName, oldPath, then
     * path.
     */
    public void update(String path, String oldPath, String newFileName) {
        PdfRoomDatabase.databaseWriteExecutor.execute(() -> {
            doUpdateFields(path, oldPath, newFileName);
        });
    }

    public void delete(String path) {
        PdfRoomDatabase.databaseWriteExecutor.execute(() -> {
            doDelete(path);
        });
    }

    /**
     * The value is stored as given, and the favorites list shows only rows equal to 1.
     */
    public void setFavorite(String path, int favorite) {
        PdfRoomDatabase.databaseWriteExecutor.execute(() -> {
            doSetFavorite(path, favorite);
        });
    }

    /**
     * Catching Throwable drops errors as well as exceptions, so a failed insert leaves no trace.
     */
    private void doInsert(PdfItem... pdfItem) {
        try {
            mPdfItemDao.insert(pdfItem);
        } catch (Throwable t) {
        }
    }

    private void doUpdateItem(PdfItem pdfItem) {
        try {
            mPdfItemDao.update(pdfItem);
        } catch (Throwable t) {
        }
    }

    private void doUpdateFields(String path, String oldPath, String newFileName) {
        try {
            mPdfItemDao.update(path, oldPath, newFileName);
        } catch (Throwable t) {
        }
    }

    private void doDelete(String path) {
        try {
            mPdfItemDao.delete(path);
        } catch (Throwable t) {
        }
    }

    private void doSetFavorite(String path, int favorite) {
        try {
            mPdfItemDao.setFavorite(path, favorite);
        } catch (Throwable t) {
        }
    }
}
