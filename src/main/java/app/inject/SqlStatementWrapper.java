package app.inject;

import net.sqlcipher.database.SQLiteStatement;

/**
 * Adapter over a SQLCipher statement; the field must hold a SQLiteStatement or every method throws
 * ClassCastException.
 */
public class SqlStatementWrapper implements kd.c_2 {

    public Object statement;

    public SqlStatementWrapper(Object st) {
        statement = st;
    }

    @Override
    public Object a() {
        // Returns the wrapped statement itself, not a copy.
        return (SQLiteStatement) statement;
    }

    @Override
    public void bindLong(int index, long value) {
        ((SQLiteStatement) statement).bindLong(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        ((SQLiteStatement) statement).bindString(index, value);
    }

    @Override
    public void clearBindings() {
        ((SQLiteStatement) statement).clearBindings();
    }

    @Override
    public void close() {
        ((SQLiteStatement) statement).close();
    }

    @Override
    public void execute() {

        ((SQLiteStatement) statement).execute();
    }

    @Override
    public long executeInsert() {
        long l = ((SQLiteStatement) statement).executeInsert();
        return l;
    }

    @Override
    public long simpleQueryForLong() {
        long l = ((SQLiteStatement) statement).simpleQueryForLong();
        return l;
    }
}
