/*
 * Checks the detail screen as the contacts and recents tabs open it: first every action for a
 * saved contact, then the reduced screen for an unknown number from recents. open builds the tab
 * screen, waits for both lists, clicks a row, and builds the detail screen from the intent that
 * click recorded. started, confirm and choose then read the next started intent or answer the
 * latest dialog. The other classes also use confirm and choose, and each expects the dialog opened
 * by the click just before it.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.await;
import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.col;
import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.count;
import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.starred;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaLio.BrileTo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialer.ui.SearchBarController;
import tabs.TabScreenConfig;

/** Issue 8, job 4: the contact / number detail screen, opened from the contacts and recents tabs. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
    /** The detail screen as the contacts tab (row 0) or the recents tab (detail button of row) opens it. */
    static DetailPhoneCall open(boolean recents, int row) throws Exception {
        TabScreenPhoneCall tab = ContactsJobsTest.tabScreen();
        SearchBarController bar = tab.contactsController;
        TabScreenConfig rec = tab.recentsConfig;
        // Both tab adapters are awaited because either list may be clicked.
        await(() -> bar.filterAdapter != null && rec.firstAdapter != null);
        // row indexes either the All list of recents or the contacts list.
        ViewGroup list = recents ? (ViewGroup) rec.availableList : bar.contactList;
        list.getChildAt(row).findViewById(recents ? R.id.detailbtn : R.id.contact_row).performClick();
        // Replaying the recorded intent gives the screen the same extras the tab sends: contact_id
        // and title, or phone_number.
        DetailPhoneCall d = Robolectric.buildActivity(DetailPhoneCall.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        ViewGroup numbers = d.findViewById(R.id.linearDetailLayout);
        // A background load adds the number rows, so waiting for the first one means the screen is
        // populated.
        await(() -> numbers.getChildCount() > 0);
        return d;
    }

    static String started(DetailPhoneCall d) {
        Intent i = shadowOf(d).getNextStartedActivity();
        // Joins the action and the data so one assertEquals checks both.
        return i.getAction() + " " + i.getDataString();
    }

    /** Confirms the latest dialog after checking its message. */
    static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Callers read provider state right after this without idling, so the confirmed action
        // must write during the click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void choose(String title, int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        // The title shows which chooser is open, for example "Dial call in" for numbers.
        shadowOf(dialog).clickOnItem(item);
    }

    @Test
    public void contactDetail() throws Exception {
        Context app = ContactsJobsTest.device(ContactsJobsTest.DATA);
        // Row 0 is the first contact of DATA: starred, with two numbers and one email.
        DetailPhoneCall d = open(false, 0);
        ViewGroup numbers = d.findViewById(R.id.linearDetailLayout);
        ViewGroup emails = d.findViewById(R.id.emailDetailLayout);
        await(() -> emails.getChildCount() == 1);
        assertEquals("Anna Berg", d.nameText.getText().toString());
        assertEquals("Contacts", d.titleText.getText().toString());
        // The untyped number is labelled "Mobile" and the number of type 1 "Home".
        assertEquals("Mobile|Home", col(numbers, R.id.txt_title));
        assertEquals("+1 555 0100|+1 555 0101", col(numbers, R.id.txt_detail));
        assertEquals("anna@example.com", col(emails, R.id.txt_detail));
        // The contact is starred, so the toggle offers removal.
        assertEquals("Remove from Favourites", d.favouriteText.getText().toString());

        d.findViewById(R.id.malamalllout_call).performClick();
        // Item 1 picks the second number, and item 0 of the SMS chooser picks the first.
        choose("Dial call in", 1);
        assertEquals(Intent.ACTION_CALL + " tel:+1 555 0101", started(d));
        d.findViewById(R.id.malamalllout_message).performClick();
        choose("Send SMS to", 0);
        assertEquals(Intent.ACTION_VIEW + " sms:+1 555 0100", started(d));
        d.findViewById(R.id.malamalllout_email).performClick();
        // With a single address no titled chooser appears, and the ACTION_SENDTO intent arrives
        // inside the started intent as EXTRA_INTENT.
        Intent mail = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO + " anna@example.com", mail.getAction() + " " + mail.getData().getSchemeSpecificPart());
        // Tapping a number row calls that number, and a long press copies it and shows a toast.
        numbers.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_CALL + " tel:+1 555 0100", started(d));
        numbers.getChildAt(1).performLongClick();
        assertEquals("+1 555 0101", ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.malamalltxt_contact_details_share_number).performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals("text/x-vcard", share.getType());
        // The shared vCard URI is built from the screen's lookupKey.
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, d.lookupKey),
                share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        d.findViewById(R.id.malamalltext_edit_contact).performClick();
        assertEquals(Intent.ACTION_EDIT + " content://com.android.contacts/contacts/1", started(d));

        // The toggle writes the flag at once and flips its label, so two taps restore the starting
        // state.
        d.favouriteText.performClick();
        assertEquals(0, starred(app, 1));
        assertEquals("Add to Favourites", d.favouriteText.getText().toString());
        d.favouriteText.performClick();
        assertEquals(1, starred(app, 1));

        // The key icon of a number row blocks it, and again unblocks it.
        View key = numbers.getChildAt(0).findViewById(R.id.icon_vpn_key);
        key.performClick();
        // The message that confirm checks shows which way the key toggles.
        confirm("Block +1 555 0100 ?");
        assertEquals(1, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+1 555 0100"));
        key.performClick();
        confirm("Unblock +1 555 0100 ?");
        assertEquals(0, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+1 555 0100"));

        d.findViewById(R.id.malamalltxt_option_delete_contact).performClick();
        confirm("Are you sure you want to delete Anna Berg ?");
        assertTrue(d.isFinishing());
        // Deleting removes the contact and all its data rows, then closes the screen.
        assertEquals(0, count(app, ContactsContract.Contacts.CONTENT_URI, "_id = ?", "1"));
        assertEquals(0, count(app, ContactsContract.Data.CONTENT_URI, "contact_id = ?", "1"));
    }

    @Test
    public void unknownNumberFromRecents() throws Exception {
        Context app = ContactsJobsTest.device(ContactsJobsTest.DATA);
        // Row 1 of recents in DATA is the missed call from the unknown number.
        DetailPhoneCall d = open(true, 1);
        // With no matching contact, the number serves as the name, there is one row labelled
        // "Mobile", the call type is shown, and the contact card is hidden.
        assertEquals("+1 555 0177", d.nameText.getText().toString());
        assertEquals("Recents", d.titleText.getText().toString());
        assertEquals("Mobile:+1 555 0177", col(d.findViewById(R.id.linearDetailLayout), R.id.txt_title) + ":"
                + col(d.findViewById(R.id.linearDetailLayout), R.id.txt_detail));
        assertEquals("Missed Call", col(d.findViewById(R.id.malamalllout_call_container), R.id.malamalltxt_cal_number));
        assertEquals(View.GONE, d.contactCard.getVisibility());

        d.findViewById(R.id.malamalltxt_contact_details_add_contact).performClick();
        Intent insert = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // Both add actions pass the number as the Insert.PHONE extra.
        assertEquals("+1 555 0177", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        d.findViewById(R.id.malamalltxt_contact_details_add_contact_to_existing).performClick();
        Intent existing = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, existing.getAction());
        assertEquals("+1 555 0177", existing.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        TextView block = d.findViewById(R.id.malamalltxt_option_block_contact);
        // Unknown numbers keep the block option visible, and its label flips between block and
        // unblock after each confirm.
        assertEquals(View.VISIBLE, ((View) block.getParent()).getVisibility());
        block.performClick();
        confirm("Block +1 555 0177 ?");
        assertEquals(1, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+1 555 0177"));
        assertEquals("Unblock this Caller", block.getText().toString());
        block.performClick();
        confirm("Unblock +1 555 0177 ?");
        assertEquals(0, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+1 555 0177"));
        assertEquals("Block this Caller", block.getText().toString());

        // Tapping the root layout closes the screen.
        d.findViewById(R.id.malamallcallerdetails_layout_root).performClick();
        assertTrue(d.isFinishing());
    }
}
