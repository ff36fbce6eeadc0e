package app.db2;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class SqlStatements {
    public volatile String countSql;
    public volatile String selectSql;
    public volatile String whereClause;
    public final Database database;
    public final String[] columns;
    public final String[] keyColumns;
    public final String tableName;
    public DatabaseStatement deleteStatement;
    public DatabaseStatement insertStatement;
    public DatabaseStatement insertOrReplaceStatement;
    public DatabaseStatement updateStatement;
    public DatabaseStatement existsStatement;

    public DatabaseStatement deleteStatement() {
        if (this.deleteStatement == null) {
            String tableName = this.tableName;
            String[] keyColumns = this.keyColumns;
            int none = SqlBuilder.NONE;
            String sql = "\"" + tableName + '"';
            StringBuilder tps = new StringBuilder("DELETE FROM ");
            tps.append(sql);
            if (keyColumns != null && keyColumns.length > 0) {
                tps.append(" WHERE ");
                SqlBuilder.appendColumnsEquals(tps, sql, keyColumns);
            }

            sql = tps.toString();
            DatabaseStatement stmt = this.database.compileStatement(sql);
            // only the first statement compiled is kept, a concurrent duplicate is closed
            synchronized(this) {
                if (this.deleteStatement == null) {
                    this.deleteStatement = stmt;
                }
            }

            if (this.deleteStatement != stmt) {
                stmt.close();
            }
        }

        return this.deleteStatement;
    }

    public DatabaseStatement insertOrReplaceStatement() {

        String sql = null;
        if (this.insertOrReplaceStatement == null) {
            sql = SqlBuilder.buildInsertSql("INSERT OR REPLACE INTO ", this.tableName, this.columns);
            DatabaseStatement stmt = this.database.compileStatement(sql);
            synchronized(this) {
                if (this.insertOrReplaceStatement == null) {
                    this.insertOrReplaceStatement = stmt;
                }
            }

            if (this.insertOrReplaceStatement != stmt) {
                stmt.close();
            }
        }

        return this.insertOrReplaceStatement;
    }

    public DatabaseStatement insertStatement() {
        String sql = null;
        if (this.insertStatement == null) {
            sql = SqlBuilder.buildInsertSql("INSERT INTO ", this.tableName, this.columns);
            DatabaseStatement stmt = this.database.compileStatement(sql);
            synchronized(this) {
                if (this.insertStatement == null) {
                    this.insertStatement = stmt;
                }
            }

            if (this.insertStatement != stmt) {
                stmt.close();
            }
        }

        return this.insertStatement;
    }

    public String selectSql() {
        if (this.selectSql == null) {
            String tableName = this.tableName;
            String[] columns = this.columns;
            int none = SqlBuilder.NONE;
            StringBuilder tps = new StringBuilder("SELECT ");
            int i = 0;

            for(int len = columns.length; i < len; ++i) {
                String column = columns[i];
                tps.append("T");
                tps.append(".\"");
                tps.append(column);
                tps.append('"');
                if (i < len - 1) {
                    tps.append(',');
                }
            }
            String str = tps.append(" FROM ")
                .append('"')
                    .append(tableName)
                .append('"')
                .append(' ')
                  .append("T")
               .append(' ')
                 .toString();
            selectSql = str;
        }

        return selectSql;
    }

    public String whereClause() {
        if (whereClause == null) {
            StringBuilder tps = new StringBuilder(this.selectSql());
            tps.append("WHERE ");
            SqlBuilder.appendColumnsEquals(tps, "T", this.keyColumns);
            whereClause = tps.toString();
        }

        return whereClause;
    }

    public DatabaseStatement updateStatement() {
        String sql = null;
        String tableName = null;
        String[] keyColumns = null;
        String[] tmpColumns = null;
        StringBuilder tps = null;
        int i = 0;
        DatabaseStatement stmt = null;
        if (this.updateStatement == null) {
            tableName = this.tableName;
            tmpColumns = this.columns;
            keyColumns = this.keyColumns;
            int none = SqlBuilder.NONE;
            sql = "\"" + tableName + '"';
            tps = new StringBuilder("UPDATE ");
            tps.append(sql);
            tps.append(" SET ");

            for (i = 0; i < tmpColumns.length; i++) {
                String column = tmpColumns[i];
                tps.append('"');
                tps.append(column);
                tps.append('"');
                tps.append("=?");
                if (i < tmpColumns.length - 1) {
                    tps.append(',');
                }
            }

            tps.append(" WHERE ");
            SqlBuilder.appendColumnsEquals(tps, sql, keyColumns);

            sql = tps.toString();
            stmt = this.database.compileStatement(sql);
            synchronized(this) {
                if (this.updateStatement == null) {
                    this.updateStatement = stmt;
                }
            }

            if (this.updateStatement != stmt) {
                stmt.close();
            }
        }

        return this.updateStatement;
    }

    public SqlStatements(Database database, String tableName, String[] columns, String[] keyColumns) {
        this.database = database;
        this.tableName = tableName;
        this.columns = columns;
        this.keyColumns = keyColumns;
    }
}
