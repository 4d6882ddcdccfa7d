/*
 * Keeps plant reminder rows in the tb_reminders table through Room, turning each row's ten columns
 * into a ReminderData and back. The constructor builds three statement adapters:
 * insert-or-replace, delete by id, and update by id. Each write method runs one of these adapters
 * inside its own transaction on the shared database. Each read method takes a pooled query, binds
 * its arguments, reads every column into a nullable field (only id is primitive), then closes the
 * cursor and releases the query in a finally block. Most reads keep only rows with visible=1 and
 * sort them by scheduleDateTime; the lookups by scan id and by notification id apply neither the
 * filter nor the order.
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.plantidentify.models.ReminderData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both directions map between fields and columns by hand. The reads find columns by name, so
 * renaming a column breaks them at once. The writes bind by position, so the column lists in the
 * SQL and the order of the bind calls must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDataDao_Impl implements ReminderDataDao {
  // Database that every method here runs against; the write methods open their transactions on it,
  // and all three adapters are tied to it when they are built.
  private final RoomDatabase __db;

  // Writes one entity per call with INSERT OR REPLACE; only insertReminderData uses it.
  private final EntityInsertionAdapter<ReminderData> __insertionAdapterOfReminderData;

  // Deletes by primary key alone, so the other fields of the passed object are ignored and a
  // ReminderData carrying just the right id is enough.
  private final EntityDeletionOrUpdateAdapter<ReminderData> __deletionAdapterOfReminderData;

  // Rewrites every column of the row whose id matches the entity's own id.
  private final EntityDeletionOrUpdateAdapter<ReminderData> __updateAdapterOfReminderData;

  // Builds the three write adapters up front; none of them runs SQL until a write method calls it.
  public ReminderDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderData = new EntityInsertionAdapter<ReminderData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new ReminderData with id 0 is stored without 0
        // being bound as its key. A nonzero id that already exists makes REPLACE drop the old row
        // and insert this one in its place. For example, inserting id 7 twice leaves a single row
        // 7 holding the second object's values.
        return "INSERT OR REPLACE INTO `tb_reminders` (`id`,`intervalNum`,`intervalCycle`,`scheduleDateTime`,`plantName`,`reminderType`,`notificationId`,`scanTableId`,`repeat`,`visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderData value) {
        // Placeholder numbers follow the column list of the INSERT: 1 is id, 2 is intervalNum, and
        // so on up to 10 for visible. Reordering one side without the other stores values in the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable field gets an explicit bindNull, because unboxing a null Integer or Long
        // into bindLong would throw a NullPointerException.
        if (value.getIntervalNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIntervalNum());
        }
        if (value.getIntervalCycle() == null) {
          stmt.bindNull(3);
        } else {
          // intervalCycle, plantName and reminderType are the only text fields, so they are the
          // only ones bound with bindString.
          stmt.bindString(3, value.getIntervalCycle());
        }
        if (value.getScheduleDateTime() == null) {
          stmt.bindNull(4);
        } else {
          // scheduleDateTime is stored as a raw long, and the reads compare and sort by this
          // number. Rows therefore only order and fall into range windows correctly when every
          // writer uses the same time base.
          stmt.bindLong(4, value.getScheduleDateTime());
        }
        if (value.getPlantName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlantName());
        }
        if (value.getReminderType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReminderType());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotificationId());
        }
        if (value.getScanTableId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getScanTableId());
        }
        if (value.getRepeat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRepeat());
        }
        if (value.getVisible() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getVisible());
        }
      }
    };
    this.__deletionAdapterOfReminderData = new EntityDeletionOrUpdateAdapter<ReminderData>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. If no row has that id, the delete changes nothing and raises no
        // error.
        return "DELETE FROM `tb_reminders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderData value) {
        // The DELETE has a single placeholder, so the id is the only value bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminderData = new EntityDeletionOrUpdateAdapter<ReminderData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an exception. That skips
        // setTransactionSuccessful in updateReminderData, so the transaction rolls back. If no row
        // has the id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `tb_reminders` SET `id` = ?,`intervalNum` = ?,`intervalCycle` = ?,`scheduleDateTime` = ?,`plantName` = ?,`reminderType` = ?,`notificationId` = ?,`scanTableId` = ?,`repeat` = ?,`visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderData value) {
        // Placeholders 1 to 10 carry the SET values in column order; 11 is the key in the WHERE
        // clause.
        stmt.bindLong(1, value.getId());
        if (value.getIntervalNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIntervalNum());
        }
        if (value.getIntervalCycle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntervalCycle());
        }
        if (value.getScheduleDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getScheduleDateTime());
        }
        if (value.getPlantName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlantName());
        }
        if (value.getReminderType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReminderType());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotificationId());
        }
        if (value.getScanTableId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getScanTableId());
        }
        if (value.getRepeat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRepeat());
        }
        if (value.getVisible() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getVisible());
        }
        // The same id is bound both as the new value of id and as the lookup key, so an updated
        // row keeps its key. An entity with id 0 matches only a row actually stored with key 0.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  // Runs the insert in a transaction of its own. A conflicting id replaces the old row, as the
  // INSERT OR REPLACE above shows.
  @Override
  public void insertReminderData(final ReminderData reminderData) {
    // Room's guard: it throws IllegalStateException when this blocking call comes from a coroutine
    // context inherited from a suspending transaction but runs off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(T) returns nothing, so the key picked for a zero-id entity is not reported back to
      // the caller.
      __insertionAdapterOfReminderData.insert(reminderData);
      // Marking success before endTransaction is what lets the transaction commit. If insert
      // throws, this line is skipped and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both paths: a commit after success, a
      // rollback after an exception.
      __db.endTransaction();
    }
  }

  // Removes the row with this entity's id inside a transaction. handle's count of affected rows is
  // discarded, so the caller cannot tell whether a row existed.
  @Override
  public void deleteReminderData(final ReminderData reminderData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id into the DELETE and runs it once.
      __deletionAdapterOfReminderData.handle(reminderData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by its id within one transaction, so if one delete throws, none of
  // the list's deletes are kept.
  @Override
  public void deleteReminderDataList(final List<ReminderData> reminderDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound DELETE once per element, in list order. An empty list runs nothing and
      // commits an empty transaction; repeated ids delete once, and later copies match nothing.
      __deletionAdapterOfReminderData.handleMultiple(reminderDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row that has this entity's id, inside a transaction;
  // handle's row count is discarded here as well.
  @Override
  public void updateReminderData(final ReminderData reminderData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this entity; an id with no row changes zero rows silently.
      __updateAdapterOfReminderData.handle(reminderData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReminderData> getReminderDataAll() {
    // Only rows with visible=1 are returned, so rows where visible is 0 or NULL are skipped. They
    // come back earliest first. A NULL scheduleDateTime sorts ahead of every timestamp under ASC.
    final String _sql = "SELECT * FROM tb_reminders WHERE visible=1 ORDER BY scheduleDateTime ASC";
    // acquire takes a query object sized for zero arguments from Room's shared pool. It must be
    // given back through release, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly instead of being copied first, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the table's column order
      // does not matter. A missing column throws IllegalArgumentException here instead of yielding
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIntervalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalNum");
      final int _cursorIndexOfIntervalCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalCycle");
      final int _cursorIndexOfScheduleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDateTime");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfScanTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTableId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      // getCount sizes the list to the row count so it does not grow while filling. No matching
      // rows gives an empty list, not null.
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so the loop
      // visits each row once and is skipped on an empty cursor.
      while (_cursor.moveToNext()) {
        final ReminderData _item;
        final long _tmpId;
        // id is the only primitive field, so it is read without a null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpIntervalNum;
        // Every other column is checked with isNull first, so a stored NULL comes back as a null
        // wrapper instead of 0.
        if (_cursor.isNull(_cursorIndexOfIntervalNum)) {
          _tmpIntervalNum = null;
        } else {
          // intervalNum, notificationId, repeat and visible are read with getInt into Integer;
          // scheduleDateTime and scanTableId use getLong into Long.
          _tmpIntervalNum = _cursor.getInt(_cursorIndexOfIntervalNum);
        }
        final String _tmpIntervalCycle;
        if (_cursor.isNull(_cursorIndexOfIntervalCycle)) {
          _tmpIntervalCycle = null;
        } else {
          _tmpIntervalCycle = _cursor.getString(_cursorIndexOfIntervalCycle);
        }
        final Long _tmpScheduleDateTime;
        if (_cursor.isNull(_cursorIndexOfScheduleDateTime)) {
          _tmpScheduleDateTime = null;
        } else {
          _tmpScheduleDateTime = _cursor.getLong(_cursorIndexOfScheduleDateTime);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final Long _tmpScanTableId;
        if (_cursor.isNull(_cursorIndexOfScanTableId)) {
          _tmpScanTableId = null;
        } else {
          _tmpScanTableId = _cursor.getLong(_cursorIndexOfScanTableId);
        }
        final Integer _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        }
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        // Each entity is built with the no-argument constructor and then filled through one setter
        // per column read above.
        _item = new ReminderData();
        _item.setId(_tmpId);
        _item.setIntervalNum(_tmpIntervalNum);
        _item.setIntervalCycle(_tmpIntervalCycle);
        _item.setScheduleDateTime(_tmpScheduleDateTime);
        _item.setPlantName(_tmpPlantName);
        _item.setReminderType(_tmpReminderType);
        _item.setNotificationId(_tmpNotificationId);
        _item.setScanTableId(_tmpScanTableId);
        _item.setRepeat(_tmpRepeat);
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      // The list is a fresh ArrayList for every call and keeps no link to the cursor, which is
      // closed below.
      return _result;
    } finally {
      // The cursor closes before the pooled query is released, and both steps run even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row tied to this scan id, hidden ones (visible 0 or NULL) included. The query
  // has no ORDER BY, so the order is not set. A row whose scanTableId is NULL never matches.
  @Override
  public List<ReminderData> getReminderDataByScanId(final long scanTableId) {
    final String _sql = "SELECT * FROM tb_reminders WHERE scanTableId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders in RoomSQLiteQuery are numbered from 1, so the single argument goes to index 1.
    _statement.bindLong(_argIndex, scanTableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIntervalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalNum");
      final int _cursorIndexOfIntervalCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalCycle");
      final int _cursorIndexOfScheduleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDateTime");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfScanTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTableId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      // Zero rows for the scan id give an empty list, which callers can test with isEmpty instead
      // of checking for null.
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReminderData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpIntervalNum;
        if (_cursor.isNull(_cursorIndexOfIntervalNum)) {
          _tmpIntervalNum = null;
        } else {
          _tmpIntervalNum = _cursor.getInt(_cursorIndexOfIntervalNum);
        }
        final String _tmpIntervalCycle;
        if (_cursor.isNull(_cursorIndexOfIntervalCycle)) {
          _tmpIntervalCycle = null;
        } else {
          _tmpIntervalCycle = _cursor.getString(_cursorIndexOfIntervalCycle);
        }
        final Long _tmpScheduleDateTime;
        if (_cursor.isNull(_cursorIndexOfScheduleDateTime)) {
          _tmpScheduleDateTime = null;
        } else {
          _tmpScheduleDateTime = _cursor.getLong(_cursorIndexOfScheduleDateTime);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final Long _tmpScanTableId;
        if (_cursor.isNull(_cursorIndexOfScanTableId)) {
          _tmpScanTableId = null;
        } else {
          // scanTableId comes back as a Long, the same width as the long argument this lookup
          // binds.
          _tmpScanTableId = _cursor.getLong(_cursorIndexOfScanTableId);
        }
        final Integer _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        }
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item = new ReminderData();
        _item.setId(_tmpId);
        _item.setIntervalNum(_tmpIntervalNum);
        _item.setIntervalCycle(_tmpIntervalCycle);
        _item.setScheduleDateTime(_tmpScheduleDateTime);
        _item.setPlantName(_tmpPlantName);
        _item.setReminderType(_tmpReminderType);
        _item.setNotificationId(_tmpNotificationId);
        _item.setScanTableId(_tmpScanTableId);
        _item.setRepeat(_tmpRepeat);
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds rows by notification id regardless of visibility and without ordering; the list can hold
  // zero, one or more rows.
  @Override
  public List<ReminderData> getReminderDataByNotificationId(final int notificationId) {
    final String _sql = "SELECT * FROM tb_reminders WHERE notificationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for bindLong, and SQLite compares it numerically with
    // the stored integer.
    _statement.bindLong(_argIndex, notificationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIntervalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalNum");
      final int _cursorIndexOfIntervalCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalCycle");
      final int _cursorIndexOfScheduleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDateTime");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfScanTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTableId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReminderData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpIntervalNum;
        if (_cursor.isNull(_cursorIndexOfIntervalNum)) {
          _tmpIntervalNum = null;
        } else {
          _tmpIntervalNum = _cursor.getInt(_cursorIndexOfIntervalNum);
        }
        final String _tmpIntervalCycle;
        if (_cursor.isNull(_cursorIndexOfIntervalCycle)) {
          _tmpIntervalCycle = null;
        } else {
          _tmpIntervalCycle = _cursor.getString(_cursorIndexOfIntervalCycle);
        }
        final Long _tmpScheduleDateTime;
        if (_cursor.isNull(_cursorIndexOfScheduleDateTime)) {
          _tmpScheduleDateTime = null;
        } else {
          _tmpScheduleDateTime = _cursor.getLong(_cursorIndexOfScheduleDateTime);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          // notificationId is read with getInt, matching the int argument this method takes.
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final Long _tmpScanTableId;
        if (_cursor.isNull(_cursorIndexOfScanTableId)) {
          _tmpScanTableId = null;
        } else {
          _tmpScanTableId = _cursor.getLong(_cursorIndexOfScanTableId);
        }
        final Integer _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        }
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item = new ReminderData();
        _item.setId(_tmpId);
        _item.setIntervalNum(_tmpIntervalNum);
        _item.setIntervalCycle(_tmpIntervalCycle);
        _item.setScheduleDateTime(_tmpScheduleDateTime);
        _item.setPlantName(_tmpPlantName);
        _item.setReminderType(_tmpReminderType);
        _item.setNotificationId(_tmpNotificationId);
        _item.setScanTableId(_tmpScanTableId);
        _item.setRepeat(_tmpRepeat);
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches only visible rows scheduled at exactly this timestamp. For example, 1000 finds a row
  // at 1000 but not one at 999 or 1001. All matches share the same scheduleDateTime, so the ORDER
  // BY leaves their order among themselves unset.
  @Override
  public List<ReminderData> getReminderDataByDates(final long timeStamp) {
    final String _sql = "SELECT * FROM tb_reminders WHERE scheduleDateTime = ? AND visible=1 ORDER BY scheduleDateTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One placeholder, so the timestamp is the only value bound.
    _statement.bindLong(_argIndex, timeStamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIntervalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalNum");
      final int _cursorIndexOfIntervalCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalCycle");
      final int _cursorIndexOfScheduleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDateTime");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfScanTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTableId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReminderData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpIntervalNum;
        if (_cursor.isNull(_cursorIndexOfIntervalNum)) {
          _tmpIntervalNum = null;
        } else {
          _tmpIntervalNum = _cursor.getInt(_cursorIndexOfIntervalNum);
        }
        final String _tmpIntervalCycle;
        if (_cursor.isNull(_cursorIndexOfIntervalCycle)) {
          _tmpIntervalCycle = null;
        } else {
          _tmpIntervalCycle = _cursor.getString(_cursorIndexOfIntervalCycle);
        }
        final Long _tmpScheduleDateTime;
        if (_cursor.isNull(_cursorIndexOfScheduleDateTime)) {
          _tmpScheduleDateTime = null;
        } else {
          _tmpScheduleDateTime = _cursor.getLong(_cursorIndexOfScheduleDateTime);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final Long _tmpScanTableId;
        if (_cursor.isNull(_cursorIndexOfScanTableId)) {
          _tmpScanTableId = null;
        } else {
          _tmpScanTableId = _cursor.getLong(_cursorIndexOfScanTableId);
        }
        final Integer _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        }
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item = new ReminderData();
        _item.setId(_tmpId);
        _item.setIntervalNum(_tmpIntervalNum);
        _item.setIntervalCycle(_tmpIntervalCycle);
        _item.setScheduleDateTime(_tmpScheduleDateTime);
        _item.setPlantName(_tmpPlantName);
        _item.setReminderType(_tmpReminderType);
        _item.setNotificationId(_tmpNotificationId);
        _item.setScanTableId(_tmpScanTableId);
        _item.setRepeat(_tmpRepeat);
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns visible rows in the half-open window from startOfDay up to but not including
  // startOfNextDay. With 1000 and 2000, rows at 1000 and 1999 are kept and a row at 2000 is left
  // for the next window. If startOfNextDay is not greater than startOfDay, the window and the
  // result are empty. NULL schedule times fail both comparisons.
  @Override
  public List<ReminderData> getReminderDataByDates(final long startOfDay, final long startOfNextDay) {
    final String _sql = "SELECT * FROM tb_reminders WHERE scheduleDateTime >= ? AND scheduleDateTime < ? AND visible=1 ORDER BY scheduleDateTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is the inclusive lower bound.
    _statement.bindLong(_argIndex, startOfDay);
    // The second placeholder is the exclusive upper bound. Swapping the two arguments yields an
    // empty result, not an error.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startOfNextDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIntervalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalNum");
      final int _cursorIndexOfIntervalCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalCycle");
      final int _cursorIndexOfScheduleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDateTime");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfScanTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTableId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReminderData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpIntervalNum;
        if (_cursor.isNull(_cursorIndexOfIntervalNum)) {
          _tmpIntervalNum = null;
        } else {
          _tmpIntervalNum = _cursor.getInt(_cursorIndexOfIntervalNum);
        }
        final String _tmpIntervalCycle;
        if (_cursor.isNull(_cursorIndexOfIntervalCycle)) {
          _tmpIntervalCycle = null;
        } else {
          _tmpIntervalCycle = _cursor.getString(_cursorIndexOfIntervalCycle);
        }
        final Long _tmpScheduleDateTime;
        if (_cursor.isNull(_cursorIndexOfScheduleDateTime)) {
          _tmpScheduleDateTime = null;
        } else {
          // Rows with a NULL scheduleDateTime never reach this branch here, since the range test
          // already excluded them.
          _tmpScheduleDateTime = _cursor.getLong(_cursorIndexOfScheduleDateTime);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final Long _tmpScanTableId;
        if (_cursor.isNull(_cursorIndexOfScanTableId)) {
          _tmpScanTableId = null;
        } else {
          _tmpScanTableId = _cursor.getLong(_cursorIndexOfScanTableId);
        }
        final Integer _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        }
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item = new ReminderData();
        _item.setId(_tmpId);
        _item.setIntervalNum(_tmpIntervalNum);
        _item.setIntervalCycle(_tmpIntervalCycle);
        _item.setScheduleDateTime(_tmpScheduleDateTime);
        _item.setPlantName(_tmpPlantName);
        _item.setReminderType(_tmpReminderType);
        _item.setNotificationId(_tmpNotificationId);
        _item.setScanTableId(_tmpScanTableId);
        _item.setRepeat(_tmpRepeat);
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list at call time because its length depends on idList. For [5, 9] the SQL ends
  // in IN (?,?) AND visible=1 ORDER BY scheduleDateTime ASC, with 5 bound at 1 and 9 at 2. An id
  // listed twice still yields its row once, and an id with no row adds nothing.
  @Override
  public List<ReminderData> getRemindersFromIds(final ArrayList<Long> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tb_reminders WHERE id IN (");
    // The list's size sets both the placeholder count and the argument count given to acquire; a
    // null idList throws NullPointerException here.
    final int _inputSize = idList.size();
    // appendPlaceholders writes one question mark per id, separated by commas. An empty list
    // writes none and leaves IN (), which SQLite treats as matching no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND visible=1 ORDER BY scheduleDateTime ASC");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no others, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : idList) {
      // A null element binds SQL NULL, and id IN (NULL) is never true, so that element matches
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // The index advances once per element, keeping each placeholder lined up with its id in list
      // order.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIntervalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalNum");
      final int _cursorIndexOfIntervalCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalCycle");
      final int _cursorIndexOfScheduleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDateTime");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfScanTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTableId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 so it does not clash with the loop variable _item used for binding above.
        final ReminderData _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpIntervalNum;
        if (_cursor.isNull(_cursorIndexOfIntervalNum)) {
          _tmpIntervalNum = null;
        } else {
          _tmpIntervalNum = _cursor.getInt(_cursorIndexOfIntervalNum);
        }
        final String _tmpIntervalCycle;
        if (_cursor.isNull(_cursorIndexOfIntervalCycle)) {
          _tmpIntervalCycle = null;
        } else {
          _tmpIntervalCycle = _cursor.getString(_cursorIndexOfIntervalCycle);
        }
        final Long _tmpScheduleDateTime;
        if (_cursor.isNull(_cursorIndexOfScheduleDateTime)) {
          _tmpScheduleDateTime = null;
        } else {
          _tmpScheduleDateTime = _cursor.getLong(_cursorIndexOfScheduleDateTime);
        }
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final Long _tmpScanTableId;
        if (_cursor.isNull(_cursorIndexOfScanTableId)) {
          _tmpScanTableId = null;
        } else {
          _tmpScanTableId = _cursor.getLong(_cursorIndexOfScanTableId);
        }
        final Integer _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        }
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item_1 = new ReminderData();
        _item_1.setId(_tmpId);
        _item_1.setIntervalNum(_tmpIntervalNum);
        _item_1.setIntervalCycle(_tmpIntervalCycle);
        _item_1.setScheduleDateTime(_tmpScheduleDateTime);
        _item_1.setPlantName(_tmpPlantName);
        _item_1.setReminderType(_tmpReminderType);
        _item_1.setNotificationId(_tmpNotificationId);
        _item_1.setScanTableId(_tmpScanTableId);
        _item_1.setRepeat(_tmpRepeat);
        _item_1.setVisible(_tmpVisible);
        // Rows come out in schedule order from the ORDER BY, not in the order of idList.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters, since every field maps directly to an SQLite integer or text
  // column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
