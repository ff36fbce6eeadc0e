/*
 * Implements SoundHistoryDataDB on Room's runtime. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and validates the SoundHistoryData table, and wraps it in an open helper
 * from the configured factory. When the database opens, the delegate stores the handle and starts
 * the invalidation tracker, whose only observed table is SoundHistoryData, and then forwards the
 * event to any registered callbacks. clearAllTables empties that table in a transaction and then
 * compacts the file. dao() lazily builds one SoundHistoryDaoImpl per database instance and returns
 * that same object on every later call.
 */
package com.ixnovik.toolbox.sound.repo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SoundHistoryDataDB_Impl extends SoundHistoryDataDB {
  /**
   * Cached DAO, declared volatile so that the unsynchronized null check in dao() sees an instance
   * fully published by the synchronized branch.
   */
  private volatile SoundHistoryDao _soundHistoryDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version, and the two strings after the
    // delegate are the identity values that RoomOpenHelper checks against the stored row.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must match validateMigration exactly, or
        // opening the database after a migration throws IllegalStateException.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SoundHistoryData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `address` TEXT NOT NULL, `duration` INTEGER NOT NULL, `low` INTEGER NOT NULL, `avg` INTEGER NOT NULL, `high` INTEGER NOT NULL, `path` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row even if this runs again on an existing
        // file, because the table creates above use IF NOT EXISTS.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4a973fe2f5dd09085f7ce33fd04592c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `SoundHistoryData`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, so both onCreate and onOpen guard it before looping over the
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, so the tracker setup and the callbacks that follow work
        // against the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema, with 8 columns, id as primary key position 1 and no foreign
        // keys or indices, then compares it with what TableInfo.read finds in the file. Any
        // difference, such as a column left nullable by a hand-written migration, aborts with both
        // descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsSoundHistoryData = new HashMap<String, TableInfo.Column>(8);
        _columnsSoundHistoryData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSoundHistoryData.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsSoundHistoryData.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsSoundHistoryData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsSoundHistoryData.put("low", new TableInfo.Column("low", "INTEGER", true, 0));
        _columnsSoundHistoryData.put("avg", new TableInfo.Column("avg", "INTEGER", true, 0));
        _columnsSoundHistoryData.put("high", new TableInfo.Column("high", "INTEGER", true, 0));
        _columnsSoundHistoryData.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundHistoryData = new TableInfo("SoundHistoryData", _columnsSoundHistoryData, _foreignKeysSoundHistoryData, _indicesSoundHistoryData);
        final TableInfo _existingSoundHistoryData = TableInfo.read(_db, "SoundHistoryData");
        if (!_infoSoundHistoryData.equals(_existingSoundHistoryData)) {
          throw new IllegalStateException("Migration didn't properly handle SoundHistoryData(com.ixnovik.toolbox.sound.repo.SoundHistoryData).\n"
                  + " Expected:\n" + _infoSoundHistoryData + "\n"
                  + " Found:\n" + _existingSoundHistoryData);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a4a973fe2f5dd09085f7ce33fd04592c", "4feabdcfe24b8d162c89e466df7f8e64");
    // The file name comes from the Room configuration, and a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only changes to
    // SoundHistoryData notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SoundHistoryData");
  }

  @Override
  public void clearAllTables() {
    // This throws if it is called on the main thread, since the delete, checkpoint and VACUUM all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SoundHistoryData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally after the transaction ends, so the checkpoint happens even if the
      // delete failed. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SoundHistoryDao dao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_soundHistoryDataDao != null) {
      return _soundHistoryDataDao;
    } else {
      synchronized(this) {
        if(_soundHistoryDataDao == null) {
          _soundHistoryDataDao = new SoundHistoryDaoImpl(this);
        }
        return _soundHistoryDataDao;
      }
    }
  }
}
