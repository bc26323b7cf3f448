/*
 * Implements PdfDao over a RoomDatabase for rows of pdf_table. The constructor builds one
 * insertion adapter, one update adapter and four shared statements. Each write checks that it is
 * not inside a suspending transaction, then opens a transaction, runs, marks success and ends the
 * transaction in a finally, so an error rolls the write back. The three list queries return
 * LiveData that re-runs when pdf_table changes. getPdfItem queries once on the calling thread and
 * maps one row into a PdfItem.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.Collections;
import java.util.List;

import unnamed.PdfItemInsertAdapter;
import unnamed.PdfItemStatement;
import unnamed.PdfItemUpdateAdapter;
import unnamed.PdfItemsQuery;

@SuppressWarnings("unchecked")
public final class PdfDao_Impl implements PdfDao {
  /**
   * Every method runs against this database, and its transactions make each write all-or-nothing.
   */
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<PdfItem> insertionAdapterOfPdfItem;

  private final EntityDeletionOrUpdateAdapter<PdfItem> updateAdapterOfPdfItem;

  /**
   * Each shared statement is acquired and released per call, so one compiled statement is reused
   * instead of being rebuilt each time.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdate;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement preparedStmtOfDelete;

  private final SharedSQLiteStatement preparedStmtOfSetFavorite;

  public PdfDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfPdfItem = new PdfItemInsertAdapter(this, __db, 6);
    this.updateAdapterOfPdfItem = new PdfItemUpdateAdapter(__db);
    this.preparedStmtOfUpdate = new PdfItemStatement(__db, 0);
    this.preparedStmtOfDeleteAll = new PdfItemStatement(__db, 1);
    this.preparedStmtOfDelete = new PdfItemStatement(__db, 2);
    this.preparedStmtOfSetFavorite = new PdfItemStatement(__db, 3);
  }

  @Override
  public void insert(final PdfItem... pdfItems) {
    // Room's guard that fails when this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given items go in through one transaction, so a failure on any of them leaves none
      // inserted.
      insertionAdapterOfPdfItem.insert(pdfItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PdfItem pdfItem) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when nothing matches.
      _total +=updateAdapterOfPdfItem.handle(pdfItem);
      __db.setTransactionSuccessful();
      // The finally still runs after this return, and since success was already set,
      // endTransaction commits.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final String path, final String oldPath, final String newFileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdate.acquire();
    // Placeholders are 1-based and are bound as newFileName, oldPath, then path, so the parameter
    // order differs from the bind order.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, newFileName);
    _argIndex = 2;
    _stmt.bindString(_argIndex, oldPath);
    _argIndex = 3;
    _stmt.bindString(_argIndex, path);
    // The outer finally returns the statement to preparedStmtOfUpdate even if the transaction
    // throws, so later calls can reuse it.
    try {
      __db.beginTransaction();
      try {
        // This is the count of rows changed: for example, 1 when one row matched and 0 when none
        // did.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count is discarded, since this method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int delete(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The result is how many rows matched path, or 0 if none did.
    _stmt.bindString(_argIndex, path);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void setFavorite(final String path, final int favorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    // favorite is bound as given. getPdfItem reads any nonzero value back as true, but
    // getFavoriteItems lists only rows equal to 1, so a stored 2 counts as a favorite in
    // getPdfItem yet is missing from the favorites list.
    _stmt.bindLong(_argIndex, favorite);
    _argIndex = 2;
    _stmt.bindString(_argIndex, path);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PdfItem>> getAllItems() {
    // Rows come newest modification first.
    final String _sql = "SELECT * FROM pdf_table ORDER BY _lastModified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches pdf_table, runs its query only while observed and re-runs after writes
    // that invalidate the table; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pdf_table"}, false, new PdfItemsQuery(this, _statement, 0));
  }

  @Override
  public LiveData<List<PdfItem>> getFavoriteItems() {
    final String _sql = "SELECT * FROM pdf_table WHERE _favorite = 1 ORDER BY _lastModified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"pdf_table"}, false, new PdfItemsQuery(this, _statement, 1));
  }

  @Override
  public LiveData<List<PdfItem>> getRecentItems() {
    // Rows whose _viewDated is 0 or below are left out, and the rest come latest view first.
    final String _sql = "SELECT * FROM pdf_table WHERE _viewDated > 0 ORDER BY _viewDated DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"pdf_table"}, false, new PdfItemsQuery(this, _statement, 2));
  }

  @Override
  public PdfItem getPdfItem(final String path) {
    final String _sql = "SELECT * FROM pdf_table WHERE _path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, path);
    __db.assertNotSuspendingTransaction();
    // Runs at once on the caller's thread, unlike the LiveData queries; false skips copying the
    // cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any row is read.
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "_path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "_fileName");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "_lastModified");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "_fileSize");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "_favorite");
      final int _cursorIndexOfViewDated = CursorUtil.getColumnIndexOrThrow(_cursor, "_viewDated");
      final PdfItem _result;
      // Only the first matching row is used, and with no row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new PdfItem();
        final String _tmpPathName;
        // A SQL NULL in the text columns stays null on the item.
        if (_cursor.isNull(_cursorIndexOfPathName)) {
          _tmpPathName = null;
        } else {
          _tmpPathName = _cursor.getString(_cursorIndexOfPathName);
        }
        _result.setPathName(_tmpPathName);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final long _tmpLastModified;
        // The numeric columns are read without the null check that the text columns get.
        _tmpLastModified =_cursor.getLong(_cursorIndexOfLastModified);
        _result.setLastModified(_tmpLastModified);
        final long _tmpFileSize;
        _tmpFileSize =_cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // For example, 1 gives true, 0 gives false, and any other nonzero value also gives true.
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
        final long _tmpViewDated;
        _tmpViewDated =_cursor.getLong(_cursorIndexOfViewDated);
        _result.setViewDated(_tmpViewDated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
