package database;

import android.database.sqlite.SQLiteDatabase;

import data.cache.SqlHelper;

/**
 * Base of the cache DAOs: hands out the helper's databases, or null when the database can't be
 * opened (the DAOs answer -1 then).
 */
public class DaoBase {

    public final SqlHelper sqlHelper;
    public final int type;

    public DaoBase(SqlHelper sqlHelper, int type) {
        this.sqlHelper = sqlHelper;
        this.type = type;
    }

    public SQLiteDatabase getWritableDb() {
        try {
            return sqlHelper.getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public SQLiteDatabase getReadableDb() {
        try {
            return sqlHelper.getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
