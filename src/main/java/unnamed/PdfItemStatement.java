package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAO's shared statements: 0 rename (?1 new file name, ?2 the current path, ?3 the new path),
 * 1 delete all, 2 delete by path, 3 set favourite (favourite, path).
 */
public class PdfItemStatement extends SharedSQLiteStatement {
    private final int kind;

    public PdfItemStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @NonNull
    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE pdf_table SET _fileName = ?1, _path = ?3 WHERE _path = ?2";
            case 1:
                return "DELETE FROM pdf_table";
            case 2:
                return "DELETE FROM pdf_table WHERE _path = ?";
            default:
                return "UPDATE pdf_table SET _favorite = ? WHERE _path = ?";
        }
    }
}
