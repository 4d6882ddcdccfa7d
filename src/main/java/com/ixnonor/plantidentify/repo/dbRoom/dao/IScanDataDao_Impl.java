/*
 * Persists scan records in the tb_scan_data table through a RoomDatabase and maps rows back to
 * IScanData objects. The constructor builds three statement adapters once, for insert-or-replace,
 * delete and update, and each write method runs one adapter inside its own transaction. Delete and
 * update both find their row by scanTimeStamp, so that value acts as the row's identity across the
 * writes. The three read methods share the same cursor-to-object mapping and differ only in their
 * WHERE and ORDER BY clauses.
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.plantidentify.models.IScanData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IScanDataDao_Impl implements IScanDataDao {
  // Database that owns the connection; every method opens its transaction or query on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; bind must fill the placeholders in
  // the column order of the INSERT text.
  private final EntityInsertionAdapter<IScanData> __insertionAdapterOfIScanData;

  private final EntityDeletionOrUpdateAdapter<IScanData> __deletionAdapterOfIScanData;

  private final EntityDeletionOrUpdateAdapter<IScanData> __updateAdapterOfIScanData;

  public IScanDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 4 follow the column list in the SQL: timestamp, plant name, image path,
    // results. OR REPLACE means a new row that clashes with an existing one on a unique constraint
    // overwrites it instead of failing.
    this.__insertionAdapterOfIScanData = new EntityInsertionAdapter<IScanData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_scan_data` (`scanTimeStamp`,`plantName`,`imagePath`,`scanResults`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IScanData value) {
        // The timestamp is a primitive long and is always bound. Each of the three text fields
        // binds SQL NULL when its getter returns null, so a null plant name is stored as NULL
        // rather than the text 'null'.
        stmt.bindLong(1, value.getScanTimeStamp());
        if (value.getPlantName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlantName());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        if (value.getScanResults() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScanResults());
        }
      }
    };
    // Deletes by timestamp alone and ignores the other fields of the passed object, so an object
    // carrying only the right timestamp removes the matching row.
    this.__deletionAdapterOfIScanData = new EntityDeletionOrUpdateAdapter<IScanData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_scan_data` WHERE `scanTimeStamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IScanData value) {
        stmt.bindLong(1, value.getScanTimeStamp());
      }
    };
    // OR ABORT makes a constraint clash raise an error and undo this statement instead of
    // replacing or ignoring the row.
    this.__updateAdapterOfIScanData = new EntityDeletionOrUpdateAdapter<IScanData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_scan_data` SET `scanTimeStamp` = ?,`plantName` = ?,`imagePath` = ?,`scanResults` = ? WHERE `scanTimeStamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IScanData value) {
        stmt.bindLong(1, value.getScanTimeStamp());
        if (value.getPlantName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlantName());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        if (value.getScanResults() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScanResults());
        }
        // Placeholder 5 is the WHERE key and takes the same timestamp as placeholder 1. An update
        // can therefore never move a row to a new timestamp, and an object whose timestamp matches
        // no row changes nothing and raises no error.
        stmt.bindLong(5, value.getScanTimeStamp());
      }
    };
  }

  @Override
  public void insertIScanData(final IScanData iScanData) {
    // Throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIScanData.insert(iScanData);
      // This is reached only if insert did not throw. endTransaction in the finally block then
      // commits; otherwise it rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIScanData(final IScanData iScanData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is discarded here, so deleting a row that
      // is not stored is silent.
      __deletionAdapterOfIScanData.handle(iScanData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIScanData(final IScanData iScanData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIScanData.handle(iScanData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IScanData> getIScanDataAll() {
    // Returns every scan, newest first.
    final String _sql = "SELECT * FROM tb_scan_data ORDER BY scanTimeStamp DESC";
    // Borrows a pooled query object with zero bind arguments. It is released in the finally block
    // so the pool gets it back even if the mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfScanResults = CursorUtil.getColumnIndexOrThrow(_cursor, "scanResults");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<IScanData> _result = new ArrayList<IScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IScanData _item;
        final long _tmpScanTimeStamp;
        _tmpScanTimeStamp = _cursor.getLong(_cursorIndexOfScanTimeStamp);
        final String _tmpPlantName;
        // Each text column is checked for SQL NULL first, so it maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final String _tmpScanResults;
        if (_cursor.isNull(_cursorIndexOfScanResults)) {
          _tmpScanResults = null;
        } else {
          _tmpScanResults = _cursor.getString(_cursorIndexOfScanResults);
        }
        _item = new IScanData(_tmpScanTimeStamp,_tmpPlantName,_tmpImagePath,_tmpScanResults);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to its pool, and both steps run even
      // when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IScanData> getIScanDataByDate(final long timeStamp) {
    // Matches the exact timestamp value, not a calendar day. There is no ORDER BY, so the order of
    // several matches is not fixed.
    final String _sql = "SELECT * FROM tb_scan_data WHERE scanTimeStamp=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfScanResults = CursorUtil.getColumnIndexOrThrow(_cursor, "scanResults");
      final List<IScanData> _result = new ArrayList<IScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IScanData _item;
        final long _tmpScanTimeStamp;
        _tmpScanTimeStamp = _cursor.getLong(_cursorIndexOfScanTimeStamp);
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final String _tmpScanResults;
        if (_cursor.isNull(_cursorIndexOfScanResults)) {
          _tmpScanResults = null;
        } else {
          _tmpScanResults = _cursor.getString(_cursorIndexOfScanResults);
        }
        _item = new IScanData(_tmpScanTimeStamp,_tmpPlantName,_tmpImagePath,_tmpScanResults);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IScanData> getIScanDataByDates(final long timeStampStart, final long timeStampEnd) {
    // BETWEEN is inclusive at both ends: start 1000 and end 2000 return rows stamped 1000, 1500
    // and 2000. If start is greater than end, the result is empty. There is no ORDER BY, so the
    // row order is unspecified.
    final String _sql = "SELECT * FROM tb_scan_data WHERE scanTimeStamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments bind by their 1-based position in the SQL text: start goes to the first
    // placeholder and end to the second.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStampStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeStampEnd);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfScanResults = CursorUtil.getColumnIndexOrThrow(_cursor, "scanResults");
      final List<IScanData> _result = new ArrayList<IScanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IScanData _item;
        final long _tmpScanTimeStamp;
        _tmpScanTimeStamp = _cursor.getLong(_cursorIndexOfScanTimeStamp);
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final String _tmpScanResults;
        if (_cursor.isNull(_cursorIndexOfScanResults)) {
          _tmpScanResults = null;
        } else {
          _tmpScanResults = _cursor.getString(_cursorIndexOfScanResults);
        }
        _item = new IScanData(_tmpScanTimeStamp,_tmpPlantName,_tmpImagePath,_tmpScanResults);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a long or a String, so this DAO needs no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
