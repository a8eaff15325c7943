// Stand-in for Room RoomSQLiteQuery (library not available here): SQL text with its bound arguments.
package sqlstore;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class SqlQuery {
    public final String sql;
    private final String[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /**
     * Always new; Room reuses released queries from a pool.
     */
    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    /**
     * Value first; Room's bindString takes the index first.
     */
    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    public void release() {
        Arrays.fill(args, null);
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }
}
