package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

/** Writes every column of a PDF row, found by its path. */
public class PdfItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<PdfItem> {
    public PdfItemUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `pdf_table` SET `_path` = ?,`_fileName` = ?,`_lastModified` = ?,`_fileSize` = ?,`_favorite` = ?,`_viewDated` = ? WHERE `_path` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, PdfItem item) {
        bindRow(statement, item);
        bindText(statement, 7, item.getPathName());
    }

    /** The six columns at positions 1 to 6, in the table's order. */
    static void bindRow(SupportSQLiteStatement statement, PdfItem item) {
        bindText(statement, 1, item.getPathName());
        bindText(statement, 2, item.getFileName());
        statement.bindLong(3, item.getLastModified());
        statement.bindLong(4, item.getFileSize());
        statement.bindLong(5, item.isFavorite() ? 1 : 0);
        statement.bindLong(6, item.getViewDated());
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
