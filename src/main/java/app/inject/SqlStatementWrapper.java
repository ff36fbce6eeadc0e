package app.inject;

import net.sqlcipher.database.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Adapter over a SQLCipher statement; the field must hold a SQLiteStatement or every method throws
 * ClassCastException. A SQLCipher statement needs SQLCipher's native library (libsqlcipher),
 * which can't load on the JVM build here: these calls work only on a device.
 */
public class SqlStatementWrapper implements DatabaseStatement {

    public Object statement;

    public SqlStatementWrapper(Object st) {
        statement = st;
    }

    @Override
    public Object getRawStatement() {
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
    public void bindNull(int index) {
        ((SQLiteStatement) statement).bindNull(index);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        ((SQLiteStatement) statement).bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        ((SQLiteStatement) statement).bindDouble(index, value);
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
        return ((SQLiteStatement) statement).executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return ((SQLiteStatement) statement).simpleQueryForLong();
    }
}
