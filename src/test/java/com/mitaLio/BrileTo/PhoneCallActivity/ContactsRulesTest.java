/*
 * Checks the rules behind the contacts, picker, block-list, detail and call-log screens using the
 * PEOPLE data. The rules covered are: section headers and the section index, search by name or by
 * number, the side-bar touch, an import that skips numbers differing only in format, rejection of
 * text that is not a number, log-mode detail for unknown and saved numbers, choosers only when
 * there are several items, per-row call-type icons, and the redirect when the app is not the
 * default dialer. Each test installs its own data before building screens, and the tall-screen
 * qualifier gives the side bar a height.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.await;
import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.col;
import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.count;
import static com.mitaLio.BrileTo.PhoneCallActivity.DetailJobsTest.choose;
import static com.mitaLio.BrileTo.PhoneCallActivity.DetailJobsTest.confirm;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaLio.BrileTo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.calllog.ui.ContactsListAdapter;
import app.dialer.ui.SearchBarController;

/** Issue 8: the rules and error paths under the contacts, detail and block-list jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ContactsRulesTest {
    /**
     * Sorted by name, the contacts are "3M Service", then two names under A, then one under B, so
     * rows 0 to 3 fall in sections #, A, A, B. The last contact's first two numbers differ only in
     * formatting, and its second email has type 2. The newest call is a missed call from the
     * blocked unknown number and the next is an outgoing call to a saved number, so recents row 0
     * is unknown and row 1 is known.
     */
    static final String PEOPLE = "{\"contacts\":["
            + "{\"name\":\"3M Service\",\"phones\":[{\"number\":\"+1 555 0300\"}]},"
            + "{\"name\":\"Adam Ash\",\"phones\":[{\"number\":\"+1 555 0301\"}]},"
            + "{\"name\":\"Anna Berg\",\"phones\":[{\"number\":\"+1 555 0100\"}]},"
            + "{\"name\":\"Ben Carter\",\"phones\":[{\"number\":\"+1 555 0102\"},{\"number\":\"+15550102\",\"type\":1},"
            + "{\"number\":\"+1 555 0103\",\"type\":3}],"
            + "\"emails\":[{\"address\":\"ben@home.example\"},{\"address\":\"ben@work.example\",\"type\":2}]}],"
            + "\"calls\":[{\"number\":\"+1 555 0199\",\"type\":3,\"minutes_ago\":1},{\"number\":\"+1 555 0100\",\"type\":2,\"minutes_ago\":2}],"
            + "\"blocked\":[\"+1 555 0199\"]}";

    /**
     * Sets the query and waits until the adapter, not the laid-out children, reports the expected
     * number of rows.
     */
    static void filter(SearchBarController bar, String text, int expected) throws Exception {
        bar.searchField.setText(text);
        await(() -> bar.contactList.getCount() == expected);
    }

    @Test
    public void searchFilterAndSectionIndex() throws Exception {
        ContactsJobsTest.device(PEOPLE);
        SearchBarController bar = ContactsJobsTest.tabScreen().contactsController;
        await(() -> bar.contactList.getChildCount() == 4);
        ContactsListAdapter adapter = bar.filterAdapter;
        // Names not starting with a letter go under "#"; one header a section.
        assertEquals("#|A|-|B", col(bar.contactList, R.id.contact_section));
        // Section B starts at row 3, and row 2 lies in section 1 (A). updateSectionHeader writes
        // the section title of position 2 into the pinned view.
        assertEquals("[#, A, B]", Arrays.toString(adapter.getSections()));
        assertEquals(3, adapter.getPositionForSection(2));
        assertEquals(1, adapter.getSectionForPosition(2));
        TextView pinned = new TextView(RuntimeEnvironment.getApplication());
        adapter.updateSectionHeader(pinned, 2, 255);
        assertEquals("A", pinned.getText().toString());

        // The match ignores case and may fall anywhere in the name. With one row left, the
        // sections shrink to [A] and that row's header is hidden.
        filter(bar, "BERG", 1);
        assertEquals("Anna Berg", col(bar.contactList, R.id.contact_name));
        assertEquals("-", col(bar.contactList, R.id.contact_section));
        assertEquals("[A]", Arrays.toString(adapter.getSections()));
        // A query written with a hyphen still finds the number written with spaces, so number
        // search looks past separators.
        filter(bar, "555-0301", 1);
        assertEquals("Adam Ash", col(bar.contactList, R.id.contact_name));
        // No match gives an empty list. A blank query counts as no filter and restores all four
        // rows and the full section list.
        filter(bar, "zzz", 0);
        filter(bar, "  ", 4);
        assertEquals("[#, A, B]", Arrays.toString(adapter.getSections()));
    }

    @Test
    public void sideIndexFirstTouchJumps() throws Exception {
        ContactsJobsTest.device(PEOPLE);
        // Built without the isFav extra, so the picker works in block mode.
        FavoritePhoneCall picker = Robolectric.buildActivity(FavoritePhoneCall.class).setup().get();
        await(() -> picker.contactListView.getChildCount() == 4);
        // The side bar needs a laid-out height, which the class's tall-screen qualifier provides.
        assertTrue(picker.sideBar.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN near the top is enough to jump and vibrate; no move event is
        // needed.
        picker.sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 1, 0));
        assertTrue(shadowOf((Vibrator) picker.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void importBlocksEachNumberOnce() throws Exception {
        Context app = ContactsJobsTest.device(PEOPLE);
        FavoritePhoneCall picker = Robolectric.buildActivity(FavoritePhoneCall.class).setup().get();
        await(() -> picker.contactListView.getChildCount() == 4);
        // Row 3 is the contact with three numbers.
        picker.contactListView.getChildAt(3).findViewById(R.id.contact_row).performClick();
        await(picker::isFinishing);
        // "+1 555 0102" and "+15550102" are one number.
        assertEquals(3, count(app, BlockedNumbers.CONTENT_URI, null));
        // The seeded number plus two distinct numbers make 3, and the duplicate is stored under
        // the spelling that came first.
        assertEquals(1, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+1 555 0102"));
        assertEquals(0, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+15550102"));
        assertEquals(1, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+1 555 0103"));
    }

    @Test
    public void manualNumberMustBeValid() throws Exception {
        Context app = ContactsJobsTest.device(PEOPLE);
        BlockCallPhoneCall b = BlockListJobsTest.open().get();
        BlockListJobsTest.pickOption(b, 0);
        // Text with no digits is rejected: the dialog stays open and shows an error.
        Dialog add = BlockListJobsTest.typeNumber("call me");
        assertTrue(add.isShowing());
        ViewGroup field = add.findViewById(R.id.mytextInputLayout);
        // The error text is the last child of the input layout, and nothing was stored besides the
        // seeded row.
        assertEquals("Please enter valid mobile number", ((TextView) field.getChildAt(field.getChildCount() - 1)).getText().toString());
        assertEquals(1, count(app, BlockedNumbers.CONTENT_URI, null));
    }

    @Test
    public void unknownAndKnownNumbersInLogMode() throws Exception {
        Context app = ContactsJobsTest.device(PEOPLE);
        // Unknown and already blocked: the option offers unblocking from the start.
        DetailPhoneCall unknown = DetailJobsTest.open(true, 0);
        TextView block = unknown.findViewById(R.id.malamalltxt_option_block_contact);
        assertEquals("Unblock this Caller", block.getText().toString());
        // The count is read without idling, so confirming must unblock during the click itself.
        block.performClick();
        confirm("Unblock +1 555 0199 ?");
        assertEquals(0, count(app, BlockedNumbers.CONTENT_URI, null));

        // A saved contact's number shows the contact, with its own rows and no block option.
        DetailPhoneCall known = DetailJobsTest.open(true, 1);
        assertEquals("Anna Berg", known.nameText.getText().toString());
        assertEquals("+1 555 0100", col(known.findViewById(R.id.linearDetailLayout), R.id.txt_detail));
        // A saved number hides the block option's container and shows the contact card instead.
        assertEquals(View.GONE, ((View) known.findViewById(R.id.malamalltxt_option_block_contact).getParent()).getVisibility());
        assertEquals(View.VISIBLE, known.contactCard.getVisibility());
    }

    @Test
    public void choosersOnlyForSeveralItems() throws Exception {
        ContactsJobsTest.device(PEOPLE);
        DetailPhoneCall ben = DetailJobsTest.open(false, 3);
        // Emails load after the number rows that open waits for, so they are awaited separately.
        await(() -> ben.emailAddresses.size() == 2);
        assertEquals("+1 555 0102|+15550102|+1 555 0103", col(ben.findViewById(R.id.linearDetailLayout), R.id.txt_detail));
        ben.findViewById(R.id.malamalllout_email).performClick();
        // Item 1 is the second address. The mail intent arrives inside the started intent as
        // EXTRA_INTENT.
        choose("Send email in", 1);
        Intent mail = shadowOf(ben).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("ben@work.example", mail.getData().getSchemeSpecificPart());
        ben.findViewById(R.id.malamalllout_whatsapp).performClick();
        // Item 2 is the third number. The jid keeps only the digits, so "+1 555 0103" becomes
        // "15550103".
        choose("Send WhatsApp SMS or Call in", 2);
        Intent chat = shadowOf(ben).getNextStartedActivity();
        assertEquals("com.whatsapp/com.whatsapp.Conversation", chat.getComponent().flattenToString());
        assertEquals("15550103@s.whatsapp.net", chat.getStringExtra("jid"));

        DetailPhoneCall anna = DetailJobsTest.open(false, 2);
        // This contact has one number, so calling dials it directly with no chooser.
        anna.findViewById(R.id.malamalllout_call).performClick();
        assertEquals("tel:+1 555 0100", shadowOf(anna).getNextStartedActivity().getDataString());
    }

    @Test
    public void callTypeIconFollowsTheRow() throws Exception {
        // The data holds only one outgoing call, so the log starts with one row.
        Context app = ContactsJobsTest.device("{\"calls\":[{\"number\":\"+1 555 0150\",\"type\":2,\"minutes_ago\":3}]}");
        LogCallPhoneCall log = Robolectric.buildActivity(LogCallPhoneCall.class).setup().get();
        await(() -> log.callsRecyclerView.getChildCount() == 1);
        ContentValues missed = new ContentValues();
        missed.put("number", "+1 555 0160");
        missed.put("type", CallLog.Calls.MISSED_TYPE);
        missed.put("date", System.currentTimeMillis());
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, missed);
        await(() -> log.callsRecyclerView.getChildCount() == 2);
        assertEquals("+1 555 0160|+1 555 0150", col(log.callsRecyclerView, R.id.number));
        // The missed row on top has its avatar INVISIBLE while the outgoing row below shows it, so
        // visibility is set per row each time a row is bound.
        assertEquals(View.INVISIBLE, log.callsRecyclerView.getChildAt(0).findViewById(R.id.avatar).getVisibility());
        assertEquals(View.VISIBLE, log.callsRecyclerView.getChildAt(1).findViewById(R.id.avatar).getVisibility());
    }

    @Test
    public void defaultDialerOnly() throws Exception {
        // The data is installed without ContactsJobsTest.device, so the dialer role is not held.
        support.DeviceData.install(PEOPLE);
        BlockCallPhoneCall b = Robolectric.buildActivity(BlockCallPhoneCall.class).setup().get();
        // Each screen starts DefultPhoneCall and finishes instead of showing its content.
        assertEquals(DefultPhoneCall.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
        DetailPhoneCall d = Robolectric.buildActivity(DetailPhoneCall.class,
                new Intent().putExtra("contact_id", "2").putExtra("title", "Contacts")).setup().get();
        assertEquals(DefultPhoneCall.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());
    }
}
