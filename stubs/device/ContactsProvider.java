// Stand-in for the device's contacts provider (a device is not rebuilt): in-memory contacts, raw contacts and data rows, seeded from device-data.json.
package device;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Authority com.android.contacts. URIs: contacts, contacts/#, contacts/#/photo (data15),
 * contacts/lookup/KEY[/#], data, data/#, data/phones[/#], data/emails[/#], phone_lookup/NUMBER
 * (numbers matched by their digits). Data rows carry their contact's columns (contact_id,
 * display_name, starred, photo_uri, photo_thumb_uri, lookup, account_type, account_name).
 * Deleting a contact deletes its raw contacts and data; as on the platform, data/phones and
 * data/emails refuse a delete.
 */
public class ContactsProvider extends DeviceProvider {
    private static final String DATA_JOIN = "data d JOIN raw_contacts r ON r._id = d.raw_contact_id"
            + " JOIN contacts c ON c._id = r.contact_id";

    public ContactsProvider() {
        // The tables carry only a few ContactsContract columns, so naming any other column fails
        // with an SQLite error; seeding also gives each contact exactly one raw contact, and
        // nothing here aggregates raw contacts into contacts as the platform does.
        super(new String[]{
                "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " starred INTEGER NOT NULL DEFAULT 0, photo_uri TEXT, photo_thumb_uri TEXT, lookup TEXT)",
                "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " contact_id INTEGER REFERENCES contacts(_id) ON DELETE CASCADE,"
                        + " account_type TEXT, account_name TEXT)",
                // number_digits is this stand-in's own key for phone_lookup; it is not in the views.
                "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER REFERENCES raw_contacts(_id) ON DELETE CASCADE,"
                        + " mimetype TEXT NOT NULL, data1 TEXT, data2 TEXT, data3 TEXT, data15 BLOB, number_digits TEXT)",
                "CREATE VIEW view_data AS SELECT d._id AS _id, d.mimetype, d.raw_contact_id, r.contact_id,"
                        + " r.account_type, r.account_name, c.display_name, c.starred, c.photo_uri,"
                        + " c.photo_thumb_uri, c.lookup, d.data1, d.data2, d.data3, d.data15 FROM " + DATA_JOIN},
                ContactsContract.AUTHORITY_URI, ContactsContract.Contacts.CONTENT_URI, ContactsContract.Data.CONTENT_URI);
    }

    @Override
    protected Rows rows(Uri uri) {
        List<String> path = uri.getPathSegments();
        String first = path.isEmpty() ? "" : path.get(0);
        int size = path.size();
        if (first.equals("contacts")) {
            if (size == 1) {
                return new Rows("contacts", "contacts", null);
            }
            // Only the key is compared with the stored lookup column; a trailing id in
            // lookup/KEY/# is ignored.
            if (path.get(1).equals("lookup") && size >= 3) {
                return new Rows("contacts", "contacts", "lookup = ?", path.get(2));
            }
            if (size == 2) {
                return new Rows("contacts", "contacts", "_id = ?", path.get(1));
            }
            if (size == 3 && path.get(2).equals(ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)) {
                return new Rows(null, "view_data", "contact_id = ? AND mimetype = ?", path.get(1), Photo.CONTENT_ITEM_TYPE);
            }
        } else if (first.equals("data")) {
            String kind = size >= 2 && path.get(1).equals("phones") ? Phone.CONTENT_ITEM_TYPE
                    : size >= 2 && path.get(1).equals("emails") ? Email.CONTENT_ITEM_TYPE : null;
            if (kind == null && size <= 2) {
                return size == 1 ? new Rows("data", "view_data", null) : new Rows("data", "view_data", "_id = ?", path.get(1));
            }
            if (kind != null && size == 2) {
                return new Rows("data", "view_data", "mimetype = ?", kind);
            }
            if (kind != null && size == 3) {
                return new Rows("data", "view_data", "mimetype = ? AND _id = ?", kind, path.get(2));
            }
        } else if (first.equals("phone_lookup") && size == 2) {
            // One row per matching phone number; _id is the contact's id, as on the platform.
            return new Rows(null, "(SELECT c._id AS _id, c._id AS contact_id, c.display_name, d.data1 AS number,"
                    + " d.data2 AS type, d.data3 AS label, c.photo_uri, c.photo_thumb_uri, c.lookup, c.starred FROM "
                    + DATA_JOIN + " WHERE d.mimetype = ? AND d.number_digits = ?)",
                    null, Phone.CONTENT_ITEM_TYPE, digits(path.get(1)));
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        if (path.size() >= 2 && path.get(0).equals("data") && (path.get(1).equals("phones") || path.get(1).equals("emails"))) {
            throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return super.delete(uri, selection, selectionArgs);
    }

    /**
     * "contacts": [{"name", "starred" (bool), "account_type", "account_name",
     * "phones": [{"number", "type" (Phone.TYPE_*, default mobile), "label"}],
     * "emails": [{"address", "type" (Email.TYPE_*, default home), "label"}]}]
     */
    @Override
    public void seed(JSONObject data) throws JSONException {
        JSONArray contacts = data.optJSONArray("contacts");
        for (int i = 0; contacts != null && i < contacts.length(); i++) {
            JSONObject contact = contacts.getJSONObject(i);
            String name = contact.getString("name");
            ContentValues values = new ContentValues();
            values.put("display_name", name);
            values.put("starred", contact.optBoolean("starred") ? 1 : 0);
            long contactId = db.insertOrThrow("contacts", null, values);
            values = new ContentValues();
            values.put("contact_id", contactId);
            values.put("account_type", contact.optString("account_type", "com.google"));
            values.put("account_name", contact.optString("account_name", null));
            long rawId = db.insertOrThrow("raw_contacts", null, values);
            values = new ContentValues();
            values.put("lookup", "0r" + rawId);
            db.update("contacts", values, "_id = ?", new String[]{String.valueOf(contactId)});
            // The name row holds the whole name in data1 and leaves data2 and data3 null, where
            // the platform splits a structured name into given and family name columns.
            addData(rawId, StructuredName.CONTENT_ITEM_TYPE, name, null, null);
            JSONArray phones = contact.optJSONArray("phones");
            for (int j = 0; phones != null && j < phones.length(); j++) {
                JSONObject phone = phones.getJSONObject(j);
                addData(rawId, Phone.CONTENT_ITEM_TYPE, phone.getString("number"),
                        phone.optInt("type", Phone.TYPE_MOBILE), phone.optString("label", null));
            }
            JSONArray emails = contact.optJSONArray("emails");
            for (int j = 0; emails != null && j < emails.length(); j++) {
                JSONObject email = emails.getJSONObject(j);
                addData(rawId, Email.CONTENT_ITEM_TYPE, email.getString("address"),
                        email.optInt("type", Email.TYPE_HOME), email.optString("label", null));
            }
        }
        changed();
    }

    private void addData(long rawId, String mimetype, String data1, Integer data2, String data3) {
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", rawId);
        values.put("mimetype", mimetype);
        values.put("data1", data1);
        values.put("data2", data2);
        values.put("data3", data3);
        if (mimetype.equals(Phone.CONTENT_ITEM_TYPE)) {
            values.put("number_digits", digits(data1));
        }
        db.insertOrThrow("data", null, values);
    }
}
