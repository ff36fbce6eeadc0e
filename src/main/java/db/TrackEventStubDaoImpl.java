/*
 * Persists analytics events through a RoomDatabase. insert adds a row, take reads a batch in
 * ascending trackId order, count reports the total, and deleteList or deleteById remove rows. Each
 * write runs in its own transaction on the shared __db. The insertion adapter, deletion adapter
 * and delete-by-id statement are built once in the constructor and reused on every call. Reads
 * acquire a pooled RoomSQLiteQuery and release it together with the cursor.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Room-style DAO for the TrackEvent table (written by hand: there is no room-compiler here). */
public final class TrackEventStubDaoImpl implements TrackEventStubDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TrackEvent> __insertionAdapterOfTrackEvent;
    private final EntityDeletionOrUpdateAdapter<TrackEvent> __deletionAdapterOfTrackEvent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public TrackEventStubDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackEvent = new EntityInsertionAdapter<TrackEvent>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL in place of a trackId of 0. INSERT OR ABORT fails the
                // statement on a constraint conflict rather than replacing the existing row.
                return "INSERT OR ABORT INTO `TrackEvent` (`trackId`,`action`,`category`,`label`,`value`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TrackEvent value) {
                // Bind indexes must follow the column list in the query: 1 trackId, then action,
                // category, label, value, and 6 extra.
                stmt.bindLong(1, value.trackId);
                bindString(stmt, 2, value.action);
                bindString(stmt, 3, value.category);
                bindString(stmt, 4, value.label);
                // value is a boxed Long, so null goes in as SQL NULL instead of failing on
                // unboxing.
                if (value.value == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.value);
                }
                bindString(stmt, 6, value.extra);
            }
        };
        this.__deletionAdapterOfTrackEvent = new EntityDeletionOrUpdateAdapter<TrackEvent>(__db) {
            @Override
            protected String createQuery() {
                // Rows are matched only by trackId, so the other fields of the passed events play
                // no part.
                return "DELETE FROM `TrackEvent` WHERE `trackId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TrackEvent value) {
                stmt.bindLong(1, value.trackId);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM TrackEvent WHERE trackId = ?";
            }
        };
    }

    /**
     * Sends null as SQL NULL and anything else as text; every text column is bound through it.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(TrackEvent event) {
        // Room's guard against running this blocking transaction inside an active suspending one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrackEvent.insert(event);
            // Without this call, endTransaction in finally rolls the insert back, which is also
            // what happens when insert throws.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteList(List<TrackEvent> events) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete once per event and sums the affected rows, so the total can be lower
            // than the list size. For example, 3 events of which 1 is already gone return 2.
            int total = __deletionAdapterOfTrackEvent.handleMultiple(events);
            __db.setTransactionSuccessful();
            return total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long trackId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // statement returns to its pool even when the delete throws.
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteById.acquire();
        stmt.bindLong(1, trackId);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(stmt);
        }
    }

    @Override
    public List<TrackEvent> take(int count) {
        // Oldest first by trackId, with count bound to LIMIT. take(50) on 120 rows gives the 50
        // lowest ids; after those are deleted, the next take returns the following batch.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TrackEvent ORDER BY trackId ASC LIMIT ?", 1);
        query.bindLong(1, count);
        __db.assertNotSuspendingTransaction();
        // The cursor is used as returned rather than copied, so it must be closed in finally,
        // along with releasing the pooled query.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, and throw if a column is
            // missing.
            int trackId = CursorUtil.getColumnIndexOrThrow(cursor, "trackId");
            int action = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int label = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int extra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            List<TrackEvent> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The isNull check restores a null value, matching what insert wrote; getLong
                // alone would give 0.
                result.add(new TrackEvent(cursor.getLong(trackId), cursor.getString(action),
                        cursor.getString(category), cursor.getString(label),
                        cursor.isNull(value) ? null : cursor.getLong(value), cursor.getString(extra)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TrackEvent", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // COUNT(*) yields one row; the 0 covers a cursor with none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
