package data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the key/value cache database: table "il" (CacheDao) and "il_all" (CacheAllDao), each
 * keyed on id with a value and the time it was stored.
 */
public class SqlHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "cache.db";

    public SqlHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS il (id TEXT PRIMARY KEY, value TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS il_all (id TEXT PRIMARY KEY, value TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
