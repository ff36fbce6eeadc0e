package cn.solroto.api.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import db.TrackEvent;
import db.TrackEventStubDao;

/** The analytics events database (one table, db.TrackEvent); Room builds TrackEventStubDB_Impl. */
@Database(entities = {TrackEvent.class}, version = 1, exportSchema = false)
public abstract class TrackEventStubDB extends RoomDatabase {
    public abstract TrackEventStubDao stuDao();
}
