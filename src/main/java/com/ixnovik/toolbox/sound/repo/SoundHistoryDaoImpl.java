/*
 * Implements SoundHistoryDao on top of Room's statement adapters and query helpers. The
 * constructor builds one insert adapter and one delete adapter, and every call reuses them. insert
 * and delete each run inside their own transaction. loadAll reads a pooled query through a cursor
 * and builds a SoundHistoryData from each row. Every call blocks, so run it off the main thread.
 */
package com.ixnovik.toolbox.sound.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Hand-written Room implementation of SoundHistoryDao (there is no Room compiler here). */
public final class SoundHistoryDaoImpl implements SoundHistoryDao {
    /**
     * The database that every adapter, transaction and query here runs against.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SoundHistoryData> __insertionAdapterOfSoundHistoryData;
    private final EntityDeletionOrUpdateAdapter<SoundHistoryData> __deletionAdapterOfSoundHistoryData;

    public SoundHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSoundHistoryData = new EntityInsertionAdapter<SoundHistoryData>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next free rowid.
                // For example, a record made with the default id 0 gets a new id, but a record
                // with id 5 is inserted as id 5. Because of OR ABORT, an id that already exists
                // makes the statement fail instead of replacing the row.
                return "INSERT OR ABORT INTO `SoundHistoryData` (`id`,`date`,`address`,`duration`,`low`,`avg`,`high`,`path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SoundHistoryData value) {
                // The bind positions follow the column list above: position 1 is id, 2 is date
                // (from time), and so on up to 8, which is path.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.time);
                stmt.bindString(3, value.address);
                stmt.bindLong(4, value.duration);
                stmt.bindLong(5, value.lowValue);
                stmt.bindLong(6, value.avgValue);
                stmt.bindLong(7, value.highValue);
                stmt.bindString(8, value.path);
            }
        };
        this.__deletionAdapterOfSoundHistoryData = new EntityDeletionOrUpdateAdapter<SoundHistoryData>(__db) {
            @Override
            protected String createQuery() {
                // Deletion matches on the primary key only, so the other fields of the record
                // passed in play no part.
                return "DELETE FROM `SoundHistoryData` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SoundHistoryData value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public long insert(SoundHistoryData data) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id returned is the new row's rowid, which becomes the record's id.
            long id = __insertionAdapterOfSoundHistoryData.insertAndReturnId(data);
            // Marking the transaction successful before endTransaction is what commits it. If
            // insertAndReturnId throws, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SoundHistoryData> loadAll() {
        // This query takes no arguments, so the pooled statement is acquired with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SoundHistoryData ORDER BY date DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looking up column indexes by name throws if the table lacks any of these columns.
            // The column "date" fills time, and low, avg and high fill the three level fields.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _duration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _low = CursorUtil.getColumnIndexOrThrow(_cursor, "low");
            final int _avg = CursorUtil.getColumnIndexOrThrow(_cursor, "avg");
            final int _high = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
            final int _path = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            // Sizing the list from the cursor's row count avoids regrowing it. An empty table
            // gives an empty list, not null.
            final List<SoundHistoryData> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new SoundHistoryData(_cursor.getLong(_id), _cursor.getLong(_date),
                        _cursor.getString(_address), _cursor.getLong(_duration), _cursor.getInt(_low),
                        _cursor.getInt(_avg), _cursor.getInt(_high), _cursor.getString(_path)));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement back to Room's pool happen even if
            // building a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int delete(SoundHistoryData data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted. That is 0 when no row has this id, and at
            // most 1 because id is the primary key.
            int count = __deletionAdapterOfSoundHistoryData.handle(data);
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
        }
    }
}
