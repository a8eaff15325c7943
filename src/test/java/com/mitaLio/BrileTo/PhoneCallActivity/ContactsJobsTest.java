/*
 * Provides the shared fixture for the screen tests and checks the contacts, favourites and recents
 * tabs of the tab screen. device installs JSON data and grants the dialer role, tabScreen builds
 * the activity, and await pumps the main looper until background loads settle. col turns one
 * column of a list into a "|"-joined string, so a single assertEquals checks both order and
 * content. count and starred query the providers to prove that a click changed stored data. The
 * other test classes import these helpers statically, so changing their output changes every
 * expectation built on them.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaLio.BrileTo.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.dialer.ui.SearchBarController;
import support.DeviceData;
import tabs.ContactsState;
import tabs.TabScreenConfig;

/** Issue 8, jobs 1–3: the contacts, favourites and recents tabs of TabScreenPhoneCall. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    /**
     * The three contacts get ids 1 to 3 in this order, and the tests rely on that (contact_id "2"
     * is the second contact). The first and third contacts are starred, and the first has two
     * numbers, the second of type 1. There are two calls with "+1 555 0100" and one missed call
     * from an unknown number, so recents groups them into two rows, newest first. One number
     * starts out blocked.
     */
    static final String DATA = "{\"contacts\":["
            + "{\"name\":\"Anna Berg\",\"starred\":true,\"phones\":[{\"number\":\"+1 555 0100\"},"
            + "{\"number\":\"+1 555 0101\",\"type\":1}],\"emails\":[{\"address\":\"anna@example.com\"}]},"
            + "{\"name\":\"Ben Carter\",\"phones\":[{\"number\":\"+1 555 0102\"}]},"
            + "{\"name\":\"Chloe Dubois\",\"starred\":true,\"phones\":[{\"number\":\"+1 555 0103\"}]}],"
            + "\"calls\":[{\"number\":\"+1 555 0100\",\"type\":1,\"minutes_ago\":5,\"duration\":60},"
            + "{\"number\":\"+1 555 0100\",\"type\":2,\"minutes_ago\":9,\"duration\":30},"
            + "{\"number\":\"+1 555 0177\",\"type\":3,\"minutes_ago\":20}],"
            + "\"blocked\":[\"+1 555 0199\"]}";

    /** Idles the main looper until the condition holds (background loads finish on their own). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is five seconds. The short sleep gives background loaders time to post
        // their results, and each idle runs whatever they posted.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle after the condition holds runs the callbacks queued by the change that
        // satisfied it, so views are current when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app holds the default-dialer role and the device has the given data. */
    static Context device(String json) {
        Context app = RuntimeEnvironment.getApplication();
        // Holding the dialer role matters: without it the screens start DefultPhoneCall and
        // finish, as ContactsRulesTest.defaultDialerOnly shows.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        DeviceData.install(json);
        return app;
    }

    /** The text of view id in each row of the list, "-" for a row where it is not shown. */
    static String col(ViewGroup list, int id) {
        // Any visibility other than VISIBLE, including INVISIBLE, reads "-", and visible views
        // must be TextViews. For example, three rows whose headers show A, B and C give "A|B|C",
        // and an empty list gives "".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            b.append(i == 0 ? "" : "|").append(v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() : "-");
        }
        return b.toString();
    }

    /**
     * Counts rows straight from the provider, so a test can prove stored data changed. A null
     * where counts every row, and try-with-resources closes the cursor.
     */
    static int count(Context c, Uri uri, String where, String... args) {
        try (Cursor cursor = c.getContentResolver().query(uri, null, where, args, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Reads the starred flag, 0 or 1, of one contact found by its id.
     */
    static int starred(Context c, long id) {
        try (Cursor cursor = c.getContentResolver().query(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id),
                new String[]{"starred"}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static TabScreenPhoneCall tabScreen() {
        return Robolectric.buildActivity(TabScreenPhoneCall.class).setup().get();
    }

    @Test
    public void contactsTab() throws Exception {
        Context app = device(DATA);
        TabScreenPhoneCall tab = tabScreen();
        SearchBarController bar = tab.contactsController;
        // The contacts list fills in the background, and filterAdapter is set once it has.
        await(() -> bar.filterAdapter != null);
        tab.contactsTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.headerLayout.getVisibility());
        assertEquals("Anna Berg|Ben Carter|Chloe Dubois", col(bar.contactList, R.id.contact_name));
        assertEquals("A|B|C", col(bar.contactList, R.id.contact_section));

        // "car" matches only the second contact's surname, so the search ignores case and looks
        // inside names.
        bar.searchField.setText("car");
        await(() -> bar.contactList.getCount() == 1);
        assertEquals("Ben Carter", col(bar.contactList, R.id.contact_name));
        // The clear button empties the field and brings back all three rows.
        bar.clearButton.performClick();
        await(() -> bar.contactList.getCount() == 3);
        assertEquals("", bar.searchField.getText().toString());
        assertEquals("Anna Berg|Ben Carter|Chloe Dubois", col(bar.contactList, R.id.contact_name));

        bar.addContactButton.performClick();
        Intent insert = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());

        // Row 1 is the second contact, so the detail screen gets contact_id "2" and the tab's
        // title as extras.
        bar.contactList.getChildAt(1).findViewById(R.id.contact_row).performClick();
        Intent detail = shadowOf(tab).getNextStartedActivity();
        assertEquals(DetailPhoneCall.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("contact_id"));
        assertEquals("Contacts", detail.getStringExtra("title"));

        // Another app deletes Ben: the list follows.
        app.getContentResolver().delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 2), null, null);
        await(() -> bar.contactList.getCount() == 2);
        assertEquals("Anna Berg|Chloe Dubois", col(bar.contactList, R.id.contact_name));
    }

    @Test
    public void favouritesTab() throws Exception {
        Context app = device(DATA);
        TabScreenPhoneCall tab = tabScreen();
        ContactsState fav = tab.favoritesState;
        await(() -> fav.adapter != null);
        tab.favTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the two starred contacts appear, in name order. Their first numbers have no type,
        // and the label for such numbers reads "Mobile".
        assertEquals("Anna Berg|Chloe Dubois", col(fav.favoritesList, R.id.fav_name));
        assertEquals("Mobile|Mobile", col(fav.favoritesList, R.id.fav_label));

        View anna = fav.favoritesList.getChildAt(0);
        anna.findViewById(R.id.fav_info).performClick();
        Intent detail = shadowOf(tab).getNextStartedActivity();
        assertEquals(DetailPhoneCall.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("contact_id"));
        assertEquals("Favourites", detail.getStringExtra("title"));
        // Tapping the row calls the contact's first number directly with ACTION_CALL, whereas the
        // info icon opens the detail screen titled "Favourites".
        anna.findViewById(R.id.fav_row).performClick();
        Intent call = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+1 555 0100", call.getDataString());

        // The delete icon clears the starred flag in the provider at once; the list then reloads
        // in the background to a single row.
        anna.findViewById(R.id.fav_delete).performClick();
        assertEquals(0, starred(app, 1));
        await(() -> fav.favoritesList.getChildCount() == 1);
        assertEquals("Chloe Dubois", col(fav.favoritesList, R.id.fav_name));

        // The picker is started with isFav true, so a picked row is starred. A picker built
        // without that flag blocks numbers instead, as importBlocksEachNumberOnce shows.
        fav.addButton.performClick();
        Intent pick = shadowOf(tab).getNextStartedActivity();
        assertTrue(pick.getBooleanExtra("isFav", false));
        FavoritePhoneCall picker = Robolectric.buildActivity(FavoritePhoneCall.class, pick).setup().get();
        await(() -> picker.contactListView.getChildCount() == 3);
        picker.contactListView.getChildAt(1).findViewById(R.id.contact_row).performClick();
        assertEquals(1, starred(app, 2));
        assertTrue(picker.isFinishing());
        // Picking the second contact stars it and finishes the picker; the list then holds two
        // rows in name order.
        await(() -> fav.favoritesList.getChildCount() == 2);
        assertEquals("Ben Carter|Chloe Dubois", col(fav.favoritesList, R.id.fav_name));
    }

    @Test
    public void recentsTab() throws Exception {
        Context app = device(DATA);
        TabScreenPhoneCall tab = tabScreen();
        TabScreenConfig rec = tab.recentsConfig;
        await(() -> rec.firstAdapter != null);
        tab.recentTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // availableList shows all calls and subscribedList only the missed ones.
        ViewGroup all = (ViewGroup) rec.availableList;
        // Calls are grouped per number. The two calls with "+1 555 0100", from 5 and 9 minutes
        // ago, make one row, listed before the missed call from 20 minutes ago, and the saved
        // number shows the contact name.
        assertEquals("+1 555 0100|+1 555 0177", col(all, R.id.number));
        assertEquals("Anna Berg", col(all, R.id.name).split("\\|")[0]);
        assertEquals("+1 555 0177", col((ViewGroup) rec.subscribedList, R.id.number));

        ((ViewGroup) rec.buttonGroup).getChildAt(1).performClick();
        // Button 1 switches to the missed-calls list. Advancing the clock one second runs the
        // tasks posted with a delay up to that point.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, ((View) rec.availableFrame).getVisibility());
        assertEquals(View.VISIBLE, ((View) rec.subscribedFrame).getVisibility());

        View anna = all.getChildAt(0);
        // The content area dials the number, while the detail button opens the detail screen in
        // log mode with the number as an extra.
        anna.findViewById(R.id.callLogContentArea).performClick();
        assertEquals("tel:+1 555 0100", shadowOf(tab).getNextStartedActivity().getDataString());
        anna.findViewById(R.id.detailbtn).performClick();
        Intent detail = shadowOf(tab).getNextStartedActivity();
        assertEquals(DetailPhoneCall.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("show_logs", false));
        assertEquals("+1 555 0100", detail.getStringExtra("phone_number"));

        // The "more" button shows on the second row and opens LogCallPhoneCall. Its intent is kept
        // so that screen can be built from it later.
        View more = all.getChildAt(1).findViewById(R.id.moreBtn);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Intent log = shadowOf(tab).getNextStartedActivity();
        assertEquals(LogCallPhoneCall.class.getName(), log.getComponent().getClassName());

        // Deleting Anna's row deletes both of her calls.
        anna.findViewById(R.id.recent_conatiner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+1 555 0177", col(all, R.id.number));
        // Both stored calls for that number are gone, and only the missed call remains in the log.
        assertEquals(0, count(app, CallLog.Calls.CONTENT_URI, "number = ?", "+1 555 0100"));
        assertEquals(1, count(app, CallLog.Calls.CONTENT_URI, null));

        // The call-log screen is built from the intent that the "more" button sent.
        LogCallPhoneCall screen = Robolectric.buildActivity(LogCallPhoneCall.class, log).setup().get();
        await(() -> screen.callsAdapter != null);
        assertEquals("+1 555 0177", col(screen.callsRecyclerView, R.id.number));
        ContentValues call = new ContentValues();
        call.put("number", "+1 555 0150");
        call.put("type", CallLog.Calls.MISSED_TYPE);
        call.put("date", System.currentTimeMillis());
        // A missed call inserted now is newer than every seeded call, so it must come first in
        // both lists of this screen.
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        await(() -> screen.callsRecyclerView.getChildCount() == 2);
        assertEquals("+1 555 0150|+1 555 0177", col(screen.callsRecyclerView, R.id.number));
        assertEquals("+1 555 0150|+1 555 0177", col(screen.contactsRecyclerView, R.id.number));
        // Button 1 swaps the calls frame for the contacts frame at once, with no idling needed.
        screen.tabButtonGroup.getChildAt(1).performClick();
        assertEquals(View.GONE, screen.callsFrame.getVisibility());
        assertEquals(View.VISIBLE, screen.contactsFrame.getVisibility());

        // The tab screen picks up the new call, and a missed call deleted under All leaves Missed too.
        ViewGroup missed = (ViewGroup) rec.subscribedList;
        await(() -> all.getChildCount() == 2 && missed.getChildCount() == 2);
        assertEquals("+1 555 0150|+1 555 0177", col(all, R.id.number));
        assertEquals("+1 555 0150|+1 555 0177", col(missed, R.id.number));
        // Row 1 under All is the unknown missed call. Deleting it there must also remove it from
        // the Missed list, which reloads from the provider.
        all.getChildAt(1).findViewById(R.id.recent_conatiner).performClick();
        await(() -> missed.getChildCount() == 1);
        assertEquals("+1 555 0150", col(all, R.id.number));
        assertEquals("+1 555 0150", col(missed, R.id.number));
    }
}
