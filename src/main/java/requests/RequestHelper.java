/*
 * Starts each load by creating a new kind 1 or 2 RequestHelper that runs on its own thread and
 * reads one content provider into two lists. That worker then posts a kind 3 or 4 RequestHelper
 * carrying the lists to the main looper, and its run hands them to the listener. The object a
 * caller builds only starts threads; worker and result share nothing but the listener and the
 * lists. forCall is separate: it queries the contacts provider for a live call's caller and
 * returns a value-role object. Provider errors are logged, and the listener still gets whatever
 * was read, possibly empty lists.
 */
package requests;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import logs.LogsLoadedListener;
import model.CallLogEntry;
import model.CallLogRecord;
import model.FavoriteContact;
import sections.SectionsLoadedListener;

/**
 * Loads the contacts and the call log from the content providers on a worker thread and hands
 * the lists to the caller's callback on the main thread.
 * <p>
 * The same class also carries two small value roles: a contact request ({@code first} = the
 * activity, {@code second} = the contact id, {@code third} = the rows found for it) and the caller
 * info of the ongoing-call notification ({@code title}, {@code text}, {@code icon}). Its load jobs
 * run as kinds 1 to 4 (see run).
 */
public final class RequestHelper implements Runnable {
    public final Context context;
    /**
     * run branches on kind: 1 and 2 read, 3 delivers to a SectionsLoadedListener, and any other
     * value delivers to a LogsLoadedListener. Only objects from the load constructors or from run
     * itself should be run.
     */
    public final int kind;

    public Object first;
    public Object second;
    public Object third;

    public String title;
    public String text;
    public Bitmap icon;

    /**
     * Built with the main looper named explicitly, so it works in objects created on a worker
     * thread, as the result objects in run are.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Contacts loader. */
    public RequestHelper(Context context) {
        // kind 0 objects start loads through loadContacts or loadCallLogs.
        this(context, 0);
    }

    /** Call-log loader (kind 11). */
    public RequestHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Contact request: the rows for contactId are collected into third. */
    public RequestHelper(Activity activity, String contactId) {
        this.context = activity;
        this.kind = 0;
        this.first = activity;
        this.second = contactId;
        // third starts empty, not null, so callers can add rows without a check.
        this.third = new ArrayList();
    }

    /** Load job of the given kind (1 to 4, see run) for listener, kept in first. */
    public RequestHelper(Context context, int kind, Object listener) {
        this.context = context;
        this.kind = kind;
        this.first = listener;
    }

    /** Caller info for the ongoing-call notification. */
    public RequestHelper(String title, String text, Bitmap icon) {
        // No context, so this object cannot start loads.
        this.context = null;
        this.kind = 0;
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    /**
     * The caller info of a call: contact name (or the number, or "Unknown") and the contact photo;
     * the caller sets the text. Reads the contacts provider, so call it off the main thread.
     */
    public static RequestHelper forCall(Context context, Call call) {
        String number = null;
        try {
            // The handle is a tel: URI whose scheme-specific part is the number, e.g. tel:12345
            // gives 12345; a missing handle throws here and leaves number null.
            number = call.getDetails().getHandle().getSchemeSpecificPart();
        } catch (Exception e) {
            // A call without a handle (e.g. a conference) has no number.
        }
        String name = null;
        Bitmap photo = null;
        // With no number there is nothing to look up, so the title falls back below.
        if (!TextUtils.isEmpty(number)) {
            ContentResolver resolver = context.getContentResolver();
            // PhoneLookup matches the number against stored numbers regardless of formatting;
            // Uri.encode keeps characters such as # from breaking the path.
            Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            try (Cursor cursor = resolver.query(lookup, new String[]{ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                // Only the first match is used when several contacts share the number.
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(1);
                    Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0));
                    // openContactPhotoInputStream returns null when the contact has no photo,
                    // which leaves the icon null.
                    try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(resolver, contactUri)) {
                        if (in != null) {
                            photo = BitmapFactory.decodeStream(in);
                        }
                    }
                }
            } catch (Exception e) {
                // Without READ_CONTACTS the number is shown.
                e.printStackTrace();
            }
        }
        // Title order is contact name, then the number, then Unknown; a call from 12345 with no
        // matching contact is titled 12345.
        String title = name != null ? name : (TextUtils.isEmpty(number) ? "Unknown" : number);
        return new RequestHelper(title, null, photo);
    }

    /**
     * Loads the contacts that have a phone number, sorted by name, one row per contact; the second
     * list holds the starred ones (favourites).
     */
    public void loadContacts(SectionsLoadedListener listener) {
        // Each call starts a fresh thread with no cancellation, so overlapping loads reach the
        // listener in the order they finish.
        new Thread(new RequestHelper(context, 1, listener), "contacts-loader").start();
    }

    /** Loads the call log; the listener gets all calls and the missed calls. */
    public void start(LogsLoadedListener listener) {
        loadCallLogs(listener);
    }

    /** Same load as start (the missed-call notification uses this name). */
    public void execute(LogsLoadedListener listener) {
        loadCallLogs(listener);
    }

    public void loadCallLogs(LogsLoadedListener listener) {
        new Thread(new RequestHelper(context, 2, listener), "call-log-loader").start();
    }

    /**
     * Kinds 1 (contacts) and 2 (call log) read their two lists on the worker thread into second and
     * third of a kind 3 or 4 job for the same listener, and post that job to the main thread, where
     * kind 3 hands the lists to the SectionsLoadedListener and 4 to the LogsLoadedListener.
     */
    @Override
    public void run() {
        switch (kind) {
            case 1:
            case 2: {
                // kind + 2 maps 1 to 3 and 2 to 4, the delivering kinds, and the listener is
                // carried over in first.
                RequestHelper result = new RequestHelper(context, kind + 2, first);
                result.second = new ArrayList();
                result.third = new ArrayList();
                if (kind == 1) {
                    readContacts((ArrayList) result.second, (ArrayList) result.third);
                } else {
                    readCallLog((ArrayList) result.second, (ArrayList) result.third);
                }
                // Both lists are filled completely before the post and never touched by this
                // thread again, so the main thread receives them whole; a null cursor still posts
                // two empty lists.
                mainHandler.post(result);
                break;
            }
            // The casts assume first holds the listener type that matches kind; a mismatch throws
            // ClassCastException on the main thread.
            case 3:
                ((SectionsLoadedListener) first).onSectionsLoaded((ArrayList) second, (ArrayList) third);
                break;
            default:
                ((LogsLoadedListener) first).onContactsLoaded((ArrayList) second, (ArrayList) third);
                break;
        }
    }

    private void readContacts(ArrayList contacts, ArrayList favourites) {
        // Column order matters: the loop reads these columns by index 0 to 6.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL,
                ContactsContract.CommonDataKinds.Phone.STARRED};
        // Remembers contact ids already listed; the first row met for an id wins, and later
        // numbers of that contact are dropped.
        Set<String> seen = new HashSet<>();
        // An exception mid-read leaves the rows already added in place, and those are still
        // delivered.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(0);
                String number = cursor.getString(3);
                String name = cursor.getString(1);
                if (TextUtils.isEmpty(name)) {
                    // A contact without a display name is listed under its number.
                    name = number;
                }
                // One row per contact (its first number); rows without a name or number are skipped.
                if (TextUtils.isEmpty(name) || contactId == null || !seen.add(contactId)) {
                    continue;
                }
                FavoriteContact contact = new FavoriteContact();
                contact.contactId = contactId;
                contact.name = name;
                contact.photoUri = cursor.getString(2);
                contact.number = number;
                // Standard types map to localized names such as Mobile; a custom type uses the
                // text of the LABEL column.
                contact.label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(),
                        cursor.getInt(4), cursor.getString(5)).toString();
                contacts.add(contact);
                // STARRED is 1 for starred contacts and 0 otherwise.
                if (cursor.getInt(6) == 1) {
                    // The same object goes into both lists, so a change made through one shows in
                    // the other.
                    favourites.add(contact);
                }
            }
        } catch (Exception e) {
            // Without READ_CONTACTS the lists stay empty.
            e.printStackTrace();
        }
    }

    /**
     * Reads the call log newest first. Consecutive calls of one number are grouped into one
     * CallLogEntry; the missed list groups the missed calls the same way.
     */
    private void readCallLog(ArrayList all, ArrayList missed) {
        // The loop reads these columns by index, so their order matters.
        String[] projection = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION};
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null,
                CallLog.Calls.DATE + " DESC")) {
            if (cursor == null) {
                return;
            }
            // Grouping merges only consecutive rows: numbers A, A, B, A give three entries, A with
            // two records, then B, then A with one.
            CallLogEntry lastAll = null;
            CallLogEntry lastMissed = null;
            while (cursor.moveToNext()) {
                CallLogRecord record = new CallLogRecord();
                record.id = cursor.getString(0);
                record.type = cursor.getInt(3);
                record.date = cursor.getLong(4);
                // DURATION is in seconds, so the stored text reads as minutes and seconds, with
                // hours added once a call passes an hour.
                record.duration = DateUtils.formatElapsedTime(cursor.getLong(5));
                String number = cursor.getString(1);
                String name = cursor.getString(2);
                // Every row joins the all list; grouping there keys on the number alone, so calls
                // of different types merge.
                lastAll = addToGroup(all, lastAll, number, name, record);
                // Missed rows group on their own, so answered calls in between do not split them:
                // A missed, B answered, A missed gives A, B, A in all but a single A entry with
                // two records in missed.
                if (record.type == CallLog.Calls.MISSED_TYPE) {
                    lastMissed = addToGroup(missed, lastMissed, number, name, record);
                }
            }
        } catch (Exception e) {
            // Without READ_CALL_LOG the lists stay empty.
            e.printStackTrace();
        }
    }

    private static CallLogEntry addToGroup(ArrayList list, CallLogEntry last, String number, String name,
                                           CallLogRecord record) {
        // TextUtils.equals treats two null numbers as equal, so consecutive calls without a number
        // merge.
        if (last != null && TextUtils.equals(last.number, number)) {
            last.records.add(record);
            return last;
        }
        CallLogEntry entry = new CallLogEntry();
        entry.number = number;
        // Name and number come from the newest row of the group, since rows arrive newest first.
        entry.name = name;
        // Always the outgoing-call icon, whatever the call types in the group.
        entry.typeIcon = R.drawable.ic_outgoing_call;
        // Every entry gets its first record here, so records is never empty.
        entry.records.add(record);
        list.add(entry);
        return entry;
    }
}
