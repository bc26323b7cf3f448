package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfDao_Impl;

/** Inserts a PDF row; a path already stored is left as it is, with its favourite and recent marks. */
public class PdfItemInsertAdapter extends EntityInsertionAdapter<PdfItem> {
    public PdfItemInsertAdapter(PdfDao_Impl dao, RoomDatabase database, int columns) {
        super(database);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `pdf_table` (`_path`,`_fileName`,`_lastModified`,`_fileSize`,`_favorite`,`_viewDated`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, PdfItem item) {
        PdfItemUpdateAdapter.bindRow(statement, item);
    }
}
