// Stand-in for WorkManager's Room database (androidx.work.impl.WorkDatabase_Impl; library not available here): queries and transactions on SQLite, DAOs from a subclass.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.work.impl.model.WorkSpecDao;
import com.google.android.gms.internal.ads.Wc;
import sqlstore.SqlQuery;

public abstract class WorkDatabase_Impl {
    protected final SQLiteDatabase database;

    protected WorkDatabase_Impl(SQLiteDatabase database) {
        this.database = database;
    }

    public void checkThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void b() {
        checkThread();
    }

    /**
     * Unlike Room's query, which refuses calls on the main thread unless main-thread queries are
     * allowed, this one never calls checkThread.
     */
    public Cursor query(SqlQuery query) {
        return database.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public void beginTransaction() {
        checkThread();
        database.beginTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void h() {
        setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void f() {
        endTransaction();
    }

    public abstract WorkSpecDao n();

    public abstract Wc m();
}
