package com.pelveno.pdfreader.allpdffile.pdfviewer.room;

import androidx.lifecycle.LiveData;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.List;

public interface PdfDao {
    /** A file already known keeps its row, with its favourite and recent marks. */
    void insert(PdfItem... pdfItems);

    int update(PdfItem pdfItem);

    /** Renames: the row at oldPath takes the new path and file name. */
    int update(String path, String oldPath, String newFileName);

    void deleteAll();

    int delete(String path);

    void setFavorite(String path, int favorite);

    LiveData<List<PdfItem>> getAllItems();

    LiveData<List<PdfItem>> getFavoriteItems();

    LiveData<List<PdfItem>> getRecentItems();

    PdfItem getPdfItem(String path);
}
