package app.db2;

public class SqlBuilder {
    public static final int NONE = 0;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    public static String buildInsertSql(String prefix, String tableName, String[] columns) {
        StringBuilder tps = new StringBuilder(prefix);
        tps.append('"');
        tps.append(tableName);
        tps.append('"');
        tps.append(" (");
        int len = columns.length;

        int i;
        for(i = 0; i < len; ++i) {
            tps.append('"');
            tps.append(columns[i]);
            tps.append('"');
            if (i < len - 1) {
                tps.append(',');
            }
        }

        tps.append(") VALUES (");
        i = 0;

        for(len = columns.length; i < len; ++i) {
            if (i < len - 1) {
                tps.append("?,");
            } else {
                tps.append('?');
            }
        }

        tps.append(')');
        return tps.toString();
    }

    public static StringBuilder appendColumnsEquals(StringBuilder builder, String tableName, String[] columns) {
        int len = columns.length;

        for(int i = 0; i < len; ++i) {
            String column = columns[i];
            builder.append(tableName);
            builder.append(".\"");
            builder.append(column);
            builder.append('"');
            builder.append("=?");
            if (i < len - 1) {
                builder.append(" AND ");
            }
        }

        return builder;
    }

}
