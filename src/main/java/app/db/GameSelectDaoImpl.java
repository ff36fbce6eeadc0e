/*
 * Stores GameSelect entities as position and appName rows through a RoomDatabase. The constructor
 * prepares an insert adapter and a shared delete statement. insertAll and deleteAll run these
 * inside transactions, and getAll maps a query cursor back into entities.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solroto.clean.ui.main.bean.GameSelectEntity;

import java.util.ArrayList;
import java.util.List;

public final class GameSelectDaoImpl implements GameSelectDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<GameSelectEntity> __insertionAdapter;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GameSelectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Position binds to the first placeholder and appName to the second; a null name is stored
        // as SQL NULL.
        this.__insertionAdapter = new EntityInsertionAdapter<GameSelectEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `GameSelect` (`position`,`appName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameSelectEntity value) {
                stmt.bindLong(1, value.getPosition());
                if (value.getAppName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAppName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM GameSelect";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<GameSelectEntity> entities) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list runs in one transaction: if any row fails under INSERT OR ABORT,
        // setTransactionSuccessful is skipped and endTransaction rolls back the entire batch.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapter.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released only after the transaction ends, in finally, so it is
            // returned to the pool even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    @Override
    public List<GameSelectEntity> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `GameSelect`.`position` AS `position`, `GameSelect`.`appName` AS `appName` FROM GameSelect", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<GameSelectEntity> _result;
        try {
            // Indexes are resolved by name once before the loop, and the call throws if a column
            // is missing.
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // A NULL appName comes back as null, matching how insertAll stores it.
                GameSelectEntity _item = new GameSelectEntity(_cursor.getInt(_cursorIndexOfPosition), _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName));
                _result.add(_item);
            }
        } finally {
            // Both are freed even if mapping fails; an empty table yields an empty list, never
            // null.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
