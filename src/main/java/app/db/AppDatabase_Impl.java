/*
 * Room calls createOpenHelper, whose RoomOpenHelper delegate creates, drops, validates and opens
 * the two tables. IDENTITY_HASH is stored in room_master_table and compared on open. The DAO
 * getters build each DAO on first use and reuse it. Changing an entity means changing both the
 * CREATE statements and onValidateSchema, with the delegate version matching AppDatabase's.
 */
package app.db;

import androidx.annotation.NonNull;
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

/**
 * Room's code for AppDatabase, written by hand in the shape room-compiler gives (no annotation
 * processor runs in this build). Room.databaseBuilder finds it by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The field is volatile so the unlocked null check in gameSelectDao sees a fully built DAO.
   */
  private volatile GameSelectDao _gameSelectDao;

  private volatile HomeRecommendDao _homeRecommendDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version and must match version = 1 in AppDatabase's annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // position is the NOT NULL primary key and appName may be null, matching the columns
        // checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameSelect` (`position` INTEGER NOT NULL, `appName` TEXT, PRIMARY KEY(`position`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HomeRecommend` (`id` TEXT NOT NULL, `sort` TEXT, `positionCode` TEXT, `name` TEXT, `content` TEXT, `iconUrl` TEXT, `buttonName` TEXT, `linkType` TEXT, `linkUrl` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // One fixed-id row holds the hash, and INSERT OR REPLACE keeps it a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are dropped first, then each registered callback is told.
        db.execSQL("DROP TABLE IF EXISTS `GameSelect`");
        db.execSQL("DROP TABLE IF EXISTS `HomeRecommend`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGameSelect = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, affinity, not-null, primary-key position (1 means first
        // key column, 0 means not a key), no default, and entity origin.
        _columnsGameSelect.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSelect.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGameSelect = new TableInfo("GameSelect", _columnsGameSelect, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGameSelect = TableInfo.read(db, "GameSelect");
        // Any difference from the table on disk returns an invalid result carrying both
        // descriptions.
        if (!_infoGameSelect.equals(_existingGameSelect)) {
          return new RoomOpenHelper.ValidationResult(false, "GameSelect(com.solroto.clean.ui.main.bean.GameSelectEntity).\n"
                  + " Expected:\n" + _infoGameSelect + "\n"
                  + " Found:\n" + _existingGameSelect);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeRecommend = new HashMap<String, TableInfo.Column>(9);
        _columnsHomeRecommend.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The eight other columns are all nullable TEXT with no key role, so one loop builds them.
        for (String _name : new String[]{"sort", "positionCode", "name", "content", "iconUrl", "buttonName", "linkType", "linkUrl"}) {
          _columnsHomeRecommend.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoHomeRecommend = new TableInfo("HomeRecommend", _columnsHomeRecommend, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHomeRecommend = TableInfo.read(db, "HomeRecommend");
        if (!_infoHomeRecommend.equals(_existingHomeRecommend)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeRecommend(com.solroto.clean.ui.main.bean.HomeRecommendListEntity).\n"
                  + " Expected:\n" + _infoHomeRecommend + "\n"
                  + " Found:\n" + _existingHomeRecommend);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "b0b6a4f53c5ea6e2c8b5a3d1c6b6f1f2");
    // Name and context come from config; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  private static final String IDENTITY_HASH = "6f3c2a1e9d8b7c5a4e3f2d1c0b9a8e7d";

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so change tracking covers only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameSelect", "HomeRecommend");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameSelect`");
      _db.execSQL("DELETE FROM `HomeRecommend`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run after the transaction ends. SQLite refuses VACUUM inside a transaction, so
      // it is only issued when none is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameSelectDao gameSelectDao() {
    // Double-checked locking: the lock is skipped once the DAO exists, and the recheck inside it
    // ensures only one DAO is created.
    if (_gameSelectDao != null) {
      return _gameSelectDao;
    } else {
      synchronized(this) {
        if(_gameSelectDao == null) {
          _gameSelectDao = new GameSelectDaoImpl(this);
        }
        return _gameSelectDao;
      }
    }
  }

  @Override
  public HomeRecommendDao homeRecommendDao() {
    if (_homeRecommendDao != null) {
      return _homeRecommendDao;
    } else {
      synchronized(this) {
        if(_homeRecommendDao == null) {
          _homeRecommendDao = new HomeRecommendDaoImpl(this);
        }
        return _homeRecommendDao;
      }
    }
  }
}
