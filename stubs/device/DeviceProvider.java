// Stand-in for the device's own content providers (a device is not rebuilt): in-memory SQLite tables and views shaped like the platform's, seeded from device-data.json.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared part of the three stand-ins. A subclass names its schema and maps each URI to the rows it
 * stands for (a {@link Rows}); the app's selections, projections and sort orders then run as
 * written against those rows. Every change notifies the URIs the subclass names.
 */
public abstract class DeviceProvider extends ContentProvider {
    /**
     * The rows a URI stands for: read from {@code view} (a table, a view or a sub-select), written
     * to {@code table} (null when the URI is read-only), narrowed by {@code where} with {@code args}.
     */
    protected record Rows(String table, String view, String where, String... args) {
    }

    protected SQLiteDatabase db;
    private final String[] schema;
    private final Uri[] notifyUris;

    protected DeviceProvider(String[] schema, Uri... notifyUris) {
        this.schema = schema;
        this.notifyUris = notifyUris;
    }

    /** Maps a URI of this authority to its rows; an unknown URI throws IllegalArgumentException. */
    protected abstract Rows rows(Uri uri);

    /** Adds the rows of this provider's part of the device data (see device-data.json). */
    public abstract void seed(JSONObject data) throws JSONException;

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens an in-memory database, so every row, seeded or
        // written, is gone when the process ends, unlike the platform providers, which keep their
        // data on disk.
        db = SQLiteDatabase.create(null);
        db.setForeignKeyConstraintsEnabled(true);
        for (String statement : schema) {
            db.execSQL(statement);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Rows rows = rows(uri);
        Cursor cursor = db.query(rows.view(), projection, and(rows.where(), selection), args(rows.args(), selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Values are stored exactly as given: no raw contact is joined to a contact and no display
        // name is computed, both of which the platform's contacts provider does on insert.
        long id = db.insertOrThrow(writable(uri).table(), null, values);
        changed();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Rows rows = writable(uri);
        int count = db.update(rows.table(), values, ids(rows, selection), args(rows.args(), selectionArgs));
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Rows rows = writable(uri);
        int count = db.delete(rows.table(), ids(rows, selection), args(rows.args(), selectionArgs));
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, whereas the platform's contacts and call log providers return a MIME
        // type for each URI they know.
        return null;
    }

    /** Tells the observers of this provider's URIs that its rows changed. */
    protected void changed() {
        for (Uri uri : notifyUris) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /** The phone number's digits alone, which is how numbers are matched here. */
    public static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    private Rows writable(Uri uri) {
        Rows rows = rows(uri);
        if (rows.table() == null) {
            throw new UnsupportedOperationException("Read-only URI: " + uri);
        }
        return rows;
    }

    /** Written rows are picked by _id from the rows as read, so a selection may use the view's columns. */
    private static String ids(Rows rows, String selection) {
        String where = and(rows.where(), selection);
        return rows.view().equals(rows.table()) ? where
                : "_id IN (SELECT _id FROM " + rows.view() + (where == null ? "" : " WHERE " + where) + ")";
    }

    private static String and(String a, String b) {
        if (a == null || a.isEmpty()) {
            return b;
        }
        return b == null || b.isEmpty() ? a : "(" + a + ") AND (" + b + ")";
    }

    private static String[] args(String[] a, String[] b) {
        if (b == null || b.length == 0) {
            return a.length == 0 ? null : a;
        }
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
