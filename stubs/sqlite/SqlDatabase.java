// Stand-in for Room SupportSQLiteDatabase (library not available here): wraps a framework SQLiteDatabase.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
