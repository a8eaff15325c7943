/*
 * Drives the block-list screen end to end: it is opened from the settings tab, a number is added
 * by hand, a contact's numbers are imported through the contact picker, one row is unblocked after
 * a confirmation, and Back closes the screen. ContactsRulesTest reuses open, pickOption and
 * typeNumber. They must run in that order, because each one reads the dialog that the step before
 * it showed, through ShadowDialog.getLatestDialog. Device data must be installed first, so that
 * the dialer role is held when the screen starts.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.await;
import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.col;
import static com.mitaLio.BrileTo.PhoneCallActivity.ContactsJobsTest.count;
import static com.mitaLio.BrileTo.PhoneCallActivity.DetailJobsTest.confirm;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaLio.BrileTo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8, job 5: the block list, opened from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class BlockListJobsTest {
    /** The block list as the settings tab's "Block List" row opens it. */
    static ActivityController<BlockCallPhoneCall> open() throws Exception {
        TabScreenPhoneCall tab = ContactsJobsTest.tabScreen();
        tab.findViewById(R.id.setting_block_list).performClick();
        // The intent that the settings row recorded is replayed, so the screen gets exactly the
        // extras that the app sends.
        ActivityController<BlockCallPhoneCall> c = Robolectric.buildActivity(BlockCallPhoneCall.class,
                shadowOf(tab).getNextStartedActivity()).setup();
        // A background load sets the adapter; until it exists, the list has no rows to read.
        await(() -> c.get().blockedAdapter != null);
        return c;
    }

    /**
     * Option 0 is manual entry and option 1 is import from contacts. Idling afterwards lets the
     * follow-up dialog or the started activity appear.
     */
    static void pickOption(BlockCallPhoneCall b, int option) {
        b.findViewById(R.id.block_add).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select Type", shadowOf(options).getTitle().toString());
        shadowOf(options).clickOnItem(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the manual-entry dialog that pickOption(b, 0) showed. The dialog is returned so
     * callers can see whether it closed (number accepted) or stayed open (number rejected).
     */
    static Dialog typeNumber(String number) {
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.txt_number)).setText(number);
        add.findViewById(R.id.btn_block).performClick();
        return add;
    }

    @Test
    public void blockList() throws Exception {
        Context app = ContactsJobsTest.device(ContactsJobsTest.DATA);
        ActivityController<BlockCallPhoneCall> c = open();
        BlockCallPhoneCall b = c.get();
        ViewGroup list = b.findViewById(R.id.block_list);
        assertEquals("+1 555 0199", col(list, R.id.blocked_name));

        pickOption(b, 0);
        Dialog add = typeNumber("+1 555 0142");
        assertFalse(add.isShowing());
        await(() -> list.getChildCount() == 2);
        assertEquals("+1 555 0199|+1 555 0142", col(list, R.id.blocked_name));

        // Import: every number of the picked contact is blocked.
        pickOption(b, 1);
        Intent pick = shadowOf(b).getNextStartedActivity();
        assertEquals(FavoritePhoneCall.class.getName(), pick.getComponent().getClassName());
        FavoritePhoneCall picker = Robolectric.buildActivity(FavoritePhoneCall.class, pick).setup().get();
        await(() -> picker.contactListView.getChildCount() == 3);
        picker.contactListView.getChildAt(0).findViewById(R.id.contact_row).performClick();
        await(picker::isFinishing);
        // Pausing and resuming makes the screen reload after the picker finishes. The imported
        // contact has two numbers, so 2 rows become 4, each showing the contact name with one
        // number. Rows added by hand hide the number field and read "-".
        c.pause().resume();
        await(() -> list.getChildCount() == 4);
        assertEquals("+1 555 0199|+1 555 0142|Anna Berg|Anna Berg", col(list, R.id.blocked_name));
        assertEquals("-|-|+1 555 0100|+1 555 0101", col(list, R.id.blocked_number));
        assertEquals(4, count(app, BlockedNumbers.CONTENT_URI, null));

        list.getChildAt(0).findViewById(R.id.blocked_unblock).performClick();
        confirm("Unblock +1 555 0199 ?");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+1 555 0142|Anna Berg|Anna Berg", col(list, R.id.blocked_name));
        // The unblock must also remove the provider row, not only the list row.
        assertEquals(0, count(app, BlockedNumbers.CONTENT_URI, "original_number = ?", "+1 555 0199"));

        b.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());
    }
}
