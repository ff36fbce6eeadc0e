/*
 * Exercises SqlStatements against an in-memory SQLite table wrapped as a greenDAO Database. The
 * INSERT text from SqlBuilder and the keyed SELECT from whereClause() are compared literally. The
 * cached insert, update and delete statements are then bound and run in turn on one row, and each
 * step reads back the table state the previous step left.
 */
package app.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlStatementsTest {

    @Test
    public void builtStatementsInsertUpdateSelectAndDelete() {
        // SQLiteDatabase.create(null) gives a fresh in-memory database for each test, so rows
        // never carry over between tests.
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        db.execSQL("CREATE TABLE \"NOTE\" (\"_id\" INTEGER PRIMARY KEY, \"TEXT\" TEXT)");
        SqlStatements st = new SqlStatements(db, "NOTE", new String[]{"_id", "TEXT"}, new String[]{"_id"});
        assertEquals("INSERT INTO \"NOTE\" (\"_id\",\"TEXT\") VALUES (?,?)",
                SqlBuilder.buildInsertSql("INSERT INTO ", "NOTE", st.columns));
        assertEquals("SELECT T.\"_id\",T.\"TEXT\" FROM \"NOTE\" T WHERE T.\"_id\"=?", st.whereClause());

        DatabaseStatement insert = st.insertStatement();
        // A second call returns the same compiled statement, so callers must rebind every
        // parameter before each execute.
        assertSame(insert, st.insertStatement());
        insert.bindLong(1, 7);
        insert.bindString(2, "a");
        assertEquals(7, insert.executeInsert());

        DatabaseStatement update = st.updateStatement();
        // The update binds every column first and the key column last: here _id=7 and TEXT="b",
        // then the WHERE key _id=7, which makes three parameters for two columns.
        update.bindLong(1, 7);
        update.bindString(2, "b");
        update.bindLong(3, 7);
        update.execute();
        // whereClause() is a complete SELECT, so it runs as it stands and its single ? takes the
        // key as the string "7".
        Cursor c = db.rawQuery(st.whereClause(), new String[]{"7"});
        c.moveToFirst();
        assertEquals("b", c.getString(1));
        c.close();

        DatabaseStatement delete = st.deleteStatement();
        delete.bindLong(1, 7);
        delete.execute();
        assertEquals(0, db.compileStatement("SELECT COUNT(*) FROM NOTE").simpleQueryForLong());
    }

    @Test
    public void twoKeyColumnsAreJoinedWithAnd() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        db.execSQL("CREATE TABLE \"PAIR\" (\"A\" INTEGER, \"B\" INTEGER)");
        db.execSQL("INSERT INTO PAIR VALUES (1, 1), (1, 2)");
        DatabaseStatement delete = new SqlStatements(db, "PAIR", new String[]{"A", "B"}, new String[]{"A", "B"}).deleteStatement();
        delete.bindLong(1, 1);
        // The rows are (1,1) and (1,2). Binding A=1 and B=2 removes only (1,2) and leaves one row;
        // if the key columns were joined with OR, both rows would match and the count would be
        // zero.
        delete.bindLong(2, 2);
        delete.execute();
        assertEquals(1, db.compileStatement("SELECT COUNT(*) FROM PAIR").simpleQueryForLong());
    }
}
