package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs one of the list queries (0 all, 1 favourite, 2 recent) and reads its rows. */
public class PdfItemsQuery implements Callable<List<PdfItem>> {
    private final PdfDao_Impl dao;
    private final RoomSQLiteQuery query;

    public PdfItemsQuery(PdfDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<PdfItem> call() {
        try (Cursor cursor = DBUtil.query(dao.__db, query, false, null)) {
            int path = CursorUtil.getColumnIndexOrThrow(cursor, "_path");
            int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "_fileName");
            int lastModified = CursorUtil.getColumnIndexOrThrow(cursor, "_lastModified");
            int fileSize = CursorUtil.getColumnIndexOrThrow(cursor, "_fileSize");
            int favorite = CursorUtil.getColumnIndexOrThrow(cursor, "_favorite");
            int viewDated = CursorUtil.getColumnIndexOrThrow(cursor, "_viewDated");
            List<PdfItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PdfItem item = new PdfItem();
                item.setPathName(cursor.isNull(path) ? null : cursor.getString(path));
                item.setFileName(cursor.isNull(fileName) ? null : cursor.getString(fileName));
                item.setLastModified(cursor.getLong(lastModified));
                item.setFileSize(cursor.getLong(fileSize));
                item.setFavorite(cursor.getInt(favorite) != 0);
                item.setViewDated(cursor.getLong(viewDated));
                items.add(item);
            }
            return items;
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
