/*
 * Room database class behind AppDatabase for five tables: tb_vid_favs, table_api_cache,
 * tb_scan_data, tb_reminders and journal_entries. createOpenHelper gives Room a delegate that
 * creates, drops and checks these tables. The SQL in createAllTables, the expected columns in
 * onValidateSchema and the table list in createInvalidationTracker must therefore all describe the
 * same schema, and changing one without the others makes opening fail. Each DAO getter creates its
 * DAO once on first use and passes it this database. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.ixnonor.plantidentify.repo.dbRoom;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixnonor.plantidentify.repo.dbRoom.dao.ApiDataDao;
import com.ixnonor.plantidentify.repo.dbRoom.dao.ApiDataDao_Impl;
import com.ixnonor.plantidentify.repo.dbRoom.dao.IScanDataDao;
import com.ixnonor.plantidentify.repo.dbRoom.dao.IScanDataDao_Impl;
import com.ixnonor.plantidentify.repo.dbRoom.dao.JournalDao;
import com.ixnonor.plantidentify.repo.dbRoom.dao.JournalDao_Impl;
import com.ixnonor.plantidentify.repo.dbRoom.dao.ReminderDataDao;
import com.ixnonor.plantidentify.repo.dbRoom.dao.ReminderDataDao_Impl;
import com.ixnonor.plantidentify.repo.dbRoom.dao.VidFavDao;
import com.ixnonor.plantidentify.repo.dbRoom.dao.VidFavDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape room-compiler 2.6.1 generates (no annotation processor runs in this
 * build). Table and column names are the ones the DAO _Impl classes read and write. Version 8:
 * tb_reminders carries repeat (added at 7) and visible (added at 8), both DEFAULT 0 as the
 * migrations in AppDatabase add them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the five DAO fields stays null until its getter first runs. They are volatile so that
  // the unlocked read in a getter sees a fully built DAO once another thread has stored it.
  private volatile VidFavDao _vidFavDao;

  private volatile ApiDataDao _apiDataDao;

  private volatile IScanDataDao _iScanDataDao;

  private volatile ReminderDataDao _reminderDataDao;

  private volatile JournalDao _journalDao;

  // Room calls the delegate hooks below when the file is created, opened or moved between schema
  // versions, and wraps the result in the open helper returned at the end.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 8. The two strings after it are the identity hash, the
    // same value createAllTables stores in room_master_table, and the legacy hash that Room checks
    // on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // tb_vid_favs is keyed by its text id, and favStat is its only nullable column, so any
        // other column must be set on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_vid_favs` (`id` TEXT NOT NULL, `channelname` TEXT NOT NULL, `low_thumbnail` TEXT NOT NULL, `medium_thumbnail` TEXT NOT NULL, `high_thumbnail` TEXT NOT NULL, `publisher` TEXT NOT NULL, `title` TEXT NOT NULL, `favStat` TEXT, PRIMARY KEY(`id`))");
        // type is the primary key, so the table holds at most one cached response per integer
        // type, and a second row for the same type collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_api_cache` (`type` INTEGER NOT NULL, `response` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // Scans are keyed by scanTimeStamp, so two scans saved with the same timestamp collide on
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_scan_data` (`scanTimeStamp` INTEGER NOT NULL, `plantName` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `scanResults` TEXT NOT NULL, PRIMARY KEY(`scanTimeStamp`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted reminder. All other columns
        // accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `intervalNum` INTEGER, `intervalCycle` TEXT, `scheduleDateTime` INTEGER, `plantName` TEXT, `reminderType` TEXT, `notificationId` INTEGER, `scanTableId` INTEGER, `repeat` INTEGER DEFAULT 0, `visible` INTEGER DEFAULT 0)");
        // scanId has no foreign key constraint, so the database does not tie it to any row or
        // remove journal entries when other rows go.
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `scanId` INTEGER NOT NULL, `data` TEXT, `dateTime` INTEGER NOT NULL)");
        // room_master_table is a single row at id 42. Room compares it on open with the identity
        // hash passed to the delegate and refuses a file whose stored hash differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '808da70008b133bc656e9698003dba51')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the five app tables are dropped. room_master_table stays, and the next
        // createAllTables overwrites its row through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `tb_vid_favs`");
        db.execSQL("DROP TABLE IF EXISTS `table_api_cache`");
        db.execSQL("DROP TABLE IF EXISTS `tb_scan_data`");
        db.execSQL("DROP TABLE IF EXISTS `tb_reminders`");
        db.execSQL("DROP TABLE IF EXISTS `journal_entries`");
        // After the drops, each registered callback is told that data was lost through a
        // destructive migration.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Callbacks run after createAllTables, so they can already insert into the new tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up on it before any callback
        // runs, so queries issued from a callback go through a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Any of Room's FTS sync triggers are removed before migrations run. None of the five
        // tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Each table's expected columns are built and compared with TableInfo.read of the live file.
      // The first table that differs returns false along with an expected/found description, and
      // Room raises that description as an error. Tables are checked in creation order.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The map capacity equals the column count, 8 here. The Column arguments are name,
        // declared type, NOT NULL flag, position in the primary key (1 for the single key column,
        // 0 otherwise) and default value.
        final HashMap<String, TableInfo.Column> _columnsTbVidFavs = new HashMap<String, TableInfo.Column>(8);
        _columnsTbVidFavs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("channelname", new TableInfo.Column("channelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("low_thumbnail", new TableInfo.Column("low_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("medium_thumbnail", new TableInfo.Column("medium_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("high_thumbnail", new TableInfo.Column("high_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("publisher", new TableInfo.Column("publisher", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // favStat is declared nullable, matching the CREATE statement where it alone lacks NOT
        // NULL.
        _columnsTbVidFavs.put("favStat", new TableInfo.Column("favStat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbVidFavs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbVidFavs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbVidFavs = new TableInfo("tb_vid_favs", _columnsTbVidFavs, _foreignKeysTbVidFavs, _indicesTbVidFavs);
        final TableInfo _existingTbVidFavs = TableInfo.read(db, "tb_vid_favs");
        // A missing table, or a column that differs in type, nullability, key position or default,
        // makes the comparison fail.
        if (!_infoTbVidFavs.equals(_existingTbVidFavs)) {
          // The message names the table and its entity class and shows both schemas, so a faulty
          // migration can be traced from the error alone.
          return new RoomOpenHelper.ValidationResult(false, "tb_vid_favs(com.ixnonor.plantidentify.models.VideoItem).\n"
              + " Expected:\n" + _infoTbVidFavs + "\n"
              + " Found:\n" + _existingTbVidFavs);
        }
        // Three columns, with type as the integer primary key, as in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTableApiCache = new HashMap<String, TableInfo.Column>(3);
        _columnsTableApiCache.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableApiCache.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableApiCache.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableApiCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableApiCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableApiCache = new TableInfo("table_api_cache", _columnsTableApiCache, _foreignKeysTableApiCache, _indicesTableApiCache);
        final TableInfo _existingTableApiCache = TableInfo.read(db, "table_api_cache");
        if (!_infoTableApiCache.equals(_existingTableApiCache)) {
          return new RoomOpenHelper.ValidationResult(false, "table_api_cache(com.ixnonor.plantidentify.repo.ApiData).\n"
              + " Expected:\n" + _infoTableApiCache + "\n"
              + " Found:\n" + _existingTableApiCache);
        }
        // Four required columns, with scanTimeStamp as the key.
        final HashMap<String, TableInfo.Column> _columnsTbScanData = new HashMap<String, TableInfo.Column>(4);
        _columnsTbScanData.put("scanTimeStamp", new TableInfo.Column("scanTimeStamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbScanData.put("plantName", new TableInfo.Column("plantName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbScanData.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbScanData.put("scanResults", new TableInfo.Column("scanResults", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbScanData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbScanData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbScanData = new TableInfo("tb_scan_data", _columnsTbScanData, _foreignKeysTbScanData, _indicesTbScanData);
        final TableInfo _existingTbScanData = TableInfo.read(db, "tb_scan_data");
        if (!_infoTbScanData.equals(_existingTbScanData)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_scan_data(com.ixnonor.plantidentify.models.IScanData).\n"
              + " Expected:\n" + _infoTbScanData + "\n"
              + " Found:\n" + _existingTbScanData);
        }
        // Ten columns. Only id is NOT NULL, and it is the key.
        final HashMap<String, TableInfo.Column> _columnsTbReminders = new HashMap<String, TableInfo.Column>(10);
        _columnsTbReminders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("intervalNum", new TableInfo.Column("intervalNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("intervalCycle", new TableInfo.Column("intervalCycle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("scheduleDateTime", new TableInfo.Column("scheduleDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("plantName", new TableInfo.Column("plantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("reminderType", new TableInfo.Column("reminderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("scanTableId", new TableInfo.Column("scanTableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "0" must match the DEFAULT 0 in the schema. For example, a file
        // whose repeat column was added without a default reads null here and fails validation.
        _columnsTbReminders.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReminders.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbReminders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbReminders = new TableInfo("tb_reminders", _columnsTbReminders, _foreignKeysTbReminders, _indicesTbReminders);
        final TableInfo _existingTbReminders = TableInfo.read(db, "tb_reminders");
        if (!_infoTbReminders.equals(_existingTbReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_reminders(com.ixnonor.plantidentify.models.ReminderData).\n"
              + " Expected:\n" + _infoTbReminders + "\n"
              + " Found:\n" + _existingTbReminders);
        }
        // data is the only nullable journal column, and dateTime is stored as an integer.
        final HashMap<String, TableInfo.Column> _columnsJournalEntries = new HashMap<String, TableInfo.Column>(6);
        _columnsJournalEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalEntries.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalEntries.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalEntries.put("scanId", new TableInfo.Column("scanId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalEntries.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalEntries.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJournalEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJournalEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJournalEntries = new TableInfo("journal_entries", _columnsJournalEntries, _foreignKeysJournalEntries, _indicesJournalEntries);
        final TableInfo _existingJournalEntries = TableInfo.read(db, "journal_entries");
        if (!_infoJournalEntries.equals(_existingJournalEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "journal_entries(com.ixnonor.plantidentify.models.JournalEntry).\n"
              + " Expected:\n" + _infoJournalEntries + "\n"
              + " Found:\n" + _existingJournalEntries);
        }
        // All five tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "808da70008b133bc656e9698003dba51", "ad7865ebc1d27e3bd349420fac92d2c5");
    // The file is opened under config.name through the factory that the database configuration
    // supplies, with the callback above attached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches exactly the five tables
    // named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables, because observers are only notified about tables
    // in this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_vid_favs","table_api_cache","tb_scan_data","tb_reminders","journal_entries");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction, so a failure in any of them leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_vid_favs`");
      _db.execSQL("DELETE FROM `table_api_cache`");
      _db.execSQL("DELETE FROM `tb_scan_data`");
      _db.execSQL("DELETE FROM `tb_reminders`");
      _db.execSQL("DELETE FROM `journal_entries`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even after a failure. The checkpoint then writes the WAL contents
      // into the main file before compaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already holds an outer
      // transaction, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the type converters its implementation requires, and Room
    // checks that these were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VidFavDao.class, VidFavDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ApiDataDao.class, ApiDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IScanDataDao.class, IScanDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDataDao.class, ReminderDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JournalDao.class, JournalDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so a version change relies only on
    // migrations or fallback set on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: the unlocked read serves later calls cheaply, and the locked recheck
  // ensures that threads racing on the first call share a single instance.
  @Override
  public VidFavDao vidFavDao() {
    if (_vidFavDao != null) {
      return _vidFavDao;
    } else {
      synchronized(this) {
        if(_vidFavDao == null) {
          _vidFavDao = new VidFavDao_Impl(this);
        }
        return _vidFavDao;
      }
    }
  }

  // Uses the same lazy pattern as vidFavDao.
  @Override
  public ApiDataDao apiDataDao() {
    if (_apiDataDao != null) {
      return _apiDataDao;
    } else {
      synchronized(this) {
        if(_apiDataDao == null) {
          _apiDataDao = new ApiDataDao_Impl(this);
        }
        return _apiDataDao;
      }
    }
  }

  // Returns the scan DAO stored in _iScanDataDao, created lazily in the same way.
  @Override
  public IScanDataDao plantScanDao() {
    if (_iScanDataDao != null) {
      return _iScanDataDao;
    } else {
      synchronized(this) {
        if(_iScanDataDao == null) {
          _iScanDataDao = new IScanDataDao_Impl(this);
        }
        return _iScanDataDao;
      }
    }
  }

  // Uses the same lazy pattern for the reminder DAO.
  @Override
  public ReminderDataDao reminderDataDao() {
    if (_reminderDataDao != null) {
      return _reminderDataDao;
    } else {
      synchronized(this) {
        if(_reminderDataDao == null) {
          _reminderDataDao = new ReminderDataDao_Impl(this);
        }
        return _reminderDataDao;
      }
    }
  }

  // Uses the same lazy pattern for the journal DAO.
  @Override
  public JournalDao journalDao() {
    if (_journalDao != null) {
      return _journalDao;
    } else {
      synchronized(this) {
        if(_journalDao == null) {
          _journalDao = new JournalDao_Impl(this);
        }
        return _journalDao;
      }
    }
  }
}
