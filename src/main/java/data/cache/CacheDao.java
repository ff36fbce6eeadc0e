/*
 * Data-access object for cache rows in the "il" table, each keyed by a string id and holding value
 * and time columns. save checks exists first and then updates the row or inserts a new one; remove
 * deletes by id. Both writers are synchronized on the instance and return -1 when no writable
 * database is available.
 */
package data.cache;

import android.content.ContentValues;
import android.database.Cursor;

import model.CacheItem;

import database.DaoBase;

public class CacheDao extends DaoBase {

    public static CacheDao instance;

    public CacheDao(SqlHelper sqlHelper) {
        super(sqlHelper, 2);
    }

    /**
     * Later calls return the first instance and ignore the helper passed in.
     */
    public static CacheDao getInstance(SqlHelper sqlHelper) {
        if (instance == null) {
            instance = new CacheDao(sqlHelper);
        }
        return instance;
    }

    /**
     * Returns the new rowId after an insert or the changed row count after an update. Any
     * exception during the write also yields -1, the same as a missing database.
     */
    public synchronized long save(CacheItem cacheItem) {
        if (getWritableDb() == null) {
            return -1;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", cacheItem.id);
            contentValues.put("value", cacheItem.value);
            contentValues.put("time", cacheItem.time);
            long r;
            if (exists(cacheItem.id)) {
                r = getWritableDb().update("il", contentValues, "id = ? ",
                        new String[]{cacheItem.id});
            } else {
                r = getWritableDb().insert("il", null, contentValues);
            }
            return r;
        } catch (Exception e) {
            return -1;
        }
    }

    public final boolean exists(String id) {
        return exists("il", id);
    }

    /**
     * Package-private so the subclass can check its own table. The cursor is closed on both paths
     * before returning.
     */
    final boolean exists(String table, String id) {
        Cursor cursor = getReadableDb().query(table, new String[]{"id"}, "id = ? ",
                new String[]{id}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Returns the number of deleted rows, which is 0 if the id is absent, or -1 for a null item or
     * no database.
     */
    public final synchronized long remove(CacheItem cacheItem) {
        if (getWritableDb() == null || cacheItem == null) {
            return -1;
        }
        return getWritableDb().delete("il", "id= ?", new String[]{cacheItem.id});
    }
}
