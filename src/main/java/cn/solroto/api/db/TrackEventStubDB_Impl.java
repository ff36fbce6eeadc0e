package cn.solroto.api.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.clean.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import db.TrackEventStubDao;
import db.TrackEventStubDaoImpl;

final public class TrackEventStubDB_Impl extends TrackEventStubDB {
  private volatile TrackEventStubDao _trackEventStubDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(StringDecoder.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        final HashMap<String, TableInfo.Column> _columnsDBTrackEventStub = new HashMap<String, TableInfo.Column>(6);
        _columnsDBTrackEventStub.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
        _columnsDBTrackEventStub.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
        _columnsDBTrackEventStub.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
        _columnsDBTrackEventStub.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
        _columnsDBTrackEventStub.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
        _columnsDBTrackEventStub.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBTrackEventStub = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBTrackEventStub = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBTrackEventStub = new TableInfo(StringDecoder.decode(""), _columnsDBTrackEventStub, _foreignKeysDBTrackEventStub, _indicesDBTrackEventStub);
        final TableInfo _existingDBTrackEventStub = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoDBTrackEventStub.equals(_existingDBTrackEventStub)) {
          throw new IllegalStateException(StringDecoder.decode("") + _infoDBTrackEventStub + StringDecoder.decode("") + _existingDBTrackEventStub);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public TrackEventStubDao stuDao() {
    if (_trackEventStubDao != null) {
      return _trackEventStubDao;
    } else {
      synchronized(this) {
        if(_trackEventStubDao == null) {
          _trackEventStubDao = new TrackEventStubDaoImpl(this);
        }
        return _trackEventStubDao;
      }
    }
  }
}
