/*
 * Reads and writes cached API responses in the table_api_cache SQLite table through Room, one row
 * per entry with an integer type, a nullable response string and a long timeStamp. The constructor
 * builds the insert, delete, update and shared statement objects once against the given database,
 * and each method borrows the one it needs. Writes run in a transaction that commits only when
 * setTransactionSuccessful is reached, so a failing statement leaves the table as it was. Reads
 * map each cursor row to a new ApiData, keeping a NULL response as null.
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.plantidentify.repo.ApiData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApiDataDao_Impl implements ApiDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ApiData> __insertionAdapterOfApiData;

  // Delete and update both match a row by its type value alone, so two ApiData objects with the
  // same type address the same row whatever their other fields hold.
  private final EntityDeletionOrUpdateAdapter<ApiData> __deletionAdapterOfApiData;

  private final EntityDeletionOrUpdateAdapter<ApiData> __updateAdapterOfApiData;

  // Shared statements are compiled on first use and reused across calls; each acquire must be
  // paired with a release, as the finally blocks below do.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ApiDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApiData = new EntityInsertionAdapter<ApiData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
        // removes that row instead of failing, so inserting the same key twice keeps only the
        // later response and timeStamp.
        return "INSERT OR REPLACE INTO `table_api_cache` (`type`,`response`,`timeStamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiData value) {
        // Placeholders are numbered from 1 in the column order of the query; response is bound as
        // SQL NULL when absent rather than passed to bindString.
        stmt.bindLong(1, value.getType());
        if (value.getResponse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResponse());
        }
        stmt.bindLong(3, value.getTimeStamp());
      }
    };
    this.__deletionAdapterOfApiData = new EntityDeletionOrUpdateAdapter<ApiData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_api_cache` WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiData value) {
        stmt.bindLong(1, value.getType());
      }
    };
    this.__updateAdapterOfApiData = new EntityDeletionOrUpdateAdapter<ApiData>(__db) {
      @Override
      public String createQuery() {
        // type appears in both SET and WHERE, bound from the same getter, so an update rewrites
        // response and timeStamp of the row with that type and never changes the type itself. OR
        // ABORT makes a constraint clash throw, which rolls back because setTransactionSuccessful
        // is then skipped.
        return "UPDATE OR ABORT `table_api_cache` SET `type` = ?,`response` = ?,`timeStamp` = ? WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiData value) {
        stmt.bindLong(1, value.getType());
        if (value.getResponse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResponse());
        }
        stmt.bindLong(3, value.getTimeStamp());
        stmt.bindLong(4, value.getType());
      }
    };
    this.__preparedStmtOfDeleteByIdDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so timestamp here refers to the timeStamp
        // column.
        final String _query = "DELETE FROM table_api_cache WHERE timestamp=? AND type=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_api_cache";
        return _query;
      }
    };
  }

  @Override
  public void insertApiData(final ApiData ApiData) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiData.insert(ApiData);
      // Success is marked only after insert returned; if it throws, endTransaction in finally
      // rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteApiData(final ApiData ApiData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, 0 when no row has this type.
      _total +=__deletionAdapterOfApiData.handle(ApiData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateApiData(final ApiData ApiData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating a type that has no row changes nothing
      // and reports nothing.
      __updateAdapterOfApiData.handle(ApiData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByIdDate(final String timestamp, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdDate.acquire();
    int _argIndex = 1;
    if (timestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timestamp);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // The number of rows deleted is what the method returns.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and even when the delete throws, so the shared statement
      // is always returned for reuse.
      __preparedStmtOfDeleteByIdDate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ApiData> getAllApiDataData() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM table_api_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads open no transaction; the cursor and the pooled query object are both released in
    // finally even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, and a missing column throws
      // here instead of failing row by row.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      // Capacity is the row count, so the list never grows in the loop; an empty table gives an
      // empty list, never null.
      final List<ApiData> _result = new ArrayList<ApiData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ApiData _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item = new ApiData(_tmpType,_tmpResponse,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ApiData> getApiDataNewestFive() {
    // Returns the five newest rows by timeStamp, newest first; fewer when fewer are stored.
    final String _sql = "SELECT * FROM table_api_cache ORDER BY timeStamp DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final List<ApiData> _result = new ArrayList<ApiData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ApiData _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item = new ApiData(_tmpType,_tmpResponse,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ApiData> getApiDataByType(final int type) {
    // Newest first; rows with equal timeStamp values come back in no defined order.
    final String _sql = "SELECT * FROM table_api_cache WHERE type = ? ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is the only argument, matching the one slot acquire was sized for.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final List<ApiData> _result = new ArrayList<ApiData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ApiData _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item = new ApiData(_tmpType,_tmpResponse,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps directly to an int, long or String.
    return Collections.emptyList();
  }
}
