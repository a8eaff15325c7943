// Stand-in for the device's call log provider (a device is not rebuilt): in-memory CallLog.Calls rows, seeded from device-data.json.
package device;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.PhoneLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Authority call_log. URIs: calls and calls/# (query, insert, update, delete) with the columns
 * _id, number, name (Calls.CACHED_NAME), date, duration, type, new, is_read.
 */
public class CallLogProvider extends DeviceProvider {
    public CallLogProvider() {
        // Only these eight columns exist, so a projection, selection or sort order that names any
        // other Calls column fails with an SQLite error, where the platform's call log provider
        // has that column.
        super(new String[]{"CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT,"
                + " date INTEGER NOT NULL DEFAULT 0, duration INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL,"
                + " new INTEGER NOT NULL DEFAULT 0, is_read INTEGER NOT NULL DEFAULT 1)"}, Calls.CONTENT_URI);
    }

    @Override
    protected Rows rows(Uri uri) {
        List<String> path = uri.getPathSegments();
        // Only calls and calls/# are known; other platform paths such as calls/filter/NUMBER
        // (Calls.CONTENT_FILTER_URI) throw IllegalArgumentException here.
        if (!path.isEmpty() && path.get(0).equals("calls") && path.size() <= 2) {
            return path.size() == 1 ? new Rows("calls", "calls", null) : new Rows("calls", "calls", "_id = ?", path.get(1));
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    /**
     * "calls": [{"number", "type" (Calls.*_TYPE), "minutes_ago" (or "date" in ms), "duration" (s),
     * "name" (else the contact's name found for the number when the calls are seeded)}].
     * Missed calls are new and unread.
     */
    @Override
    public void seed(JSONObject data) throws JSONException {
        JSONArray calls = data.optJSONArray("calls");
        long now = System.currentTimeMillis();
        for (int i = 0; calls != null && i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String number = call.getString("number");
            int type = call.getInt("type");
            ContentValues values = new ContentValues();
            values.put("number", number);
            values.put("name", call.has("name") ? call.getString("name") : contactName(number));
            values.put("date", call.has("date") ? call.getLong("date") : now - call.optLong("minutes_ago") * 60_000L);
            values.put("duration", call.optLong("duration"));
            values.put("type", type);
            values.put("new", type == Calls.MISSED_TYPE ? 1 : 0);
            values.put("is_read", type == Calls.MISSED_TYPE ? 0 : 1);
            db.insertOrThrow("calls", null, values);
        }
        changed();
    }

    /** The name the contacts provider has for the number, as the platform caches it when a call is logged. */
    private String contactName(String number) {
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = getContext().getContentResolver().query(uri, new String[]{PhoneLookup.DISPLAY_NAME},
                null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
