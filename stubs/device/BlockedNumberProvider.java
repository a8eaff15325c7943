// Stand-in for the device's blocked-number provider (a device is not rebuilt): in-memory BlockedNumbers rows, seeded from device-data.json.
package device;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telephony.PhoneNumberUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Authority com.android.blockednumber. URIs: blocked and blocked/# (query, insert, delete; no
 * update) with the columns _id, original_number (unique: inserting a blocked number again replaces
 * its row) and e164_number (filled in when not given). call() answers the methods behind
 * BlockedNumberContract.isBlocked, unblock and canCurrentUserBlockNumbers; those match a number by
 * its digits or its E.164 form.
 */
public class BlockedNumberProvider extends DeviceProvider {
    /**
     * No caller check is made here, unlike Android, where only the system, the default dialer and
     * SMS apps and carrier apps may read or change blocked numbers.
     */
    public BlockedNumberProvider() {
        super(new String[]{"CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " original_number TEXT NOT NULL UNIQUE ON CONFLICT REPLACE, e164_number TEXT)"},
                BlockedNumbers.CONTENT_URI);
    }

    @Override
    protected Rows rows(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (!path.isEmpty() && path.get(0).equals("blocked") && path.size() <= 2) {
            return path.size() == 1 ? new Rows("blocked", "blocked", null) : new Rows("blocked", "blocked", "_id = ?", path.get(1));
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String number = values.getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        if (number == null || number.isEmpty()) {
            throw new IllegalArgumentException("Missing a required column " + BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        }
        values = new ContentValues(values);
        if (values.getAsString(BlockedNumbers.COLUMN_E164_NUMBER) == null) {
            values.put(BlockedNumbers.COLUMN_E164_NUMBER, e164(number));
        }
        return super.insert(uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update is not supported");
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        switch (method) {
            case BlockedNumberContract.METHOD_IS_BLOCKED:
                result.putBoolean(BlockedNumberContract.RES_NUMBER_IS_BLOCKED, !matching(arg).isEmpty());
                return result;
            case BlockedNumberContract.METHOD_UNBLOCK:
                int deleted = 0;
                for (String id : matching(arg)) {
                    deleted += db.delete("blocked", "_id = ?", new String[]{id});
                }
                if (deleted > 0) {
                    changed();
                }
                result.putInt(BlockedNumberContract.RES_NUM_ROWS_DELETED, deleted);
                return result;
            case BlockedNumberContract.METHOD_CAN_CURRENT_USER_BLOCK_NUMBERS:
                // Always true here, unlike Android, which answers true only for a user allowed to
                // block numbers.
                result.putBoolean(BlockedNumberContract.RES_CAN_BLOCK_NUMBERS, true);
                return result;
            default:
                // Only three methods are answered here; the platform provider answers more, such
                // as its system blocking calls.
                throw new IllegalArgumentException("Unsupported method " + method);
        }
    }

    /** "blocked": ["number", …] */
    @Override
    public void seed(JSONObject data) throws JSONException {
        JSONArray blocked = data.optJSONArray("blocked");
        for (int i = 0; blocked != null && i < blocked.length(); i++) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, blocked.getString(i));
            values.put(BlockedNumbers.COLUMN_E164_NUMBER, e164(blocked.getString(i)));
            db.insertOrThrow("blocked", null, values);
        }
        changed();
    }

    /** Ids of the rows that block the number. */
    private List<String> matching(String number) {
        String digits = digits(number);
        String e164 = e164(number);
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = db.query("blocked", new String[]{"_id", "original_number", "e164_number"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                if ((!digits.isEmpty() && digits.equals(digits(cursor.getString(1))))
                        || (!e164.isEmpty() && e164.equals(cursor.getString(2)))) {
                    ids.add(cursor.getString(0));
                }
            }
        }
        return ids;
    }

    private static String e164(String number) {
        String e164 = number == null ? null : PhoneNumberUtils.formatNumberToE164(number, Locale.getDefault().getCountry());
        return e164 == null ? "" : e164;
    }
}
