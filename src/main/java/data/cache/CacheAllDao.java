package data.cache;

import android.content.ContentValues;

import model.CacheItem;

/**
 * Same save logic as its parent but aimed at the "il_all" table.
 */
public class CacheAllDao extends CacheDao {

    public static CacheAllDao allInstance;

    public CacheAllDao(SqlHelper sqlHelper) {
        super(sqlHelper);
    }

    /**
     * Lazy singleton, locked so two threads calling at once share one instance; later calls ignore
     * the helper passed in.
     */
    public static synchronized CacheAllDao getInstance(SqlHelper sqlHelper) {
        if (allInstance == null) {
            allInstance = new CacheAllDao(sqlHelper);
        }
        return allInstance;
    }

    @Override
    public final synchronized long save(CacheItem cacheItem) {
        if (getWritableDb() == null) {
            return -1;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", cacheItem.id);
            contentValues.put("value", cacheItem.value);
            contentValues.put("time", cacheItem.time);
            long update;
            if (exists("il_all", cacheItem.id)) {
                update = getWritableDb().update("il_all", contentValues, "id = ? ",
                        new String[]{cacheItem.id});
            } else {
                update = getWritableDb().insert("il_all", null, contentValues);
            }
            return update;
        } catch (Exception e) {
            return -1;
        }
    }
}
