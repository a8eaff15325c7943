/*
 * Drives the app's after-call paths through the fake Telecom in InCallJobsTest. A disconnect opens
 * PostPhoneCall, whose buttons start call, message, save and WhatsApp intents and whose block
 * button writes to the blocked-number provider. Telecom's missed-call broadcast goes through
 * MissedCallNotificationReceiver and CallLogNotificationsService to a notification whose count is
 * kept in shared preferences. A reminder chosen on the ringing screen becomes an alarm, then a
 * notification whose action dials through TabScreenPhoneCall. Each test builds its own Telecom
 * with contact data, and screens opened with open are closed after each test.
 */
package com.mitaLio.BrileTo.PhoneCallData;

import static com.mitaLio.BrileTo.PhoneCallData.InCallJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallLogNotificationsService;
import com.mitaLio.BrileTo.PhoneCallServicesMore.MissedCallNotificationReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AfterCallJobsTest {

    @After
    public void closeScreens() {
        // The list of opened screens is static and shared with InCallJobsTest, so its teardown
        // closes screens opened here too. An instance is needed only because closeScreens is not
        // static.
        new InCallJobsTest().closeScreens();
    }

    static SharedPreferences prefs(Telecom t) {
        // The app's preference file; mode 0 is Context.MODE_PRIVATE.
        return t.app.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0);
    }

    /** Opens the post-call screen as the service starts it, once its contact lookup is done. */
    static PostPhoneCall postCall(Intent start) throws Exception {
        PostPhoneCall screen = open(PostPhoneCall.class, start);
        // await fails the test after 5 seconds if the button never becomes visible.
        await(() -> screen.blockButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    static boolean blocked(Telecom t, String number) {
        // Matches rows in the blocked-number provider by original_number, so the number must be
        // given exactly as it was blocked. Any row at all counts as blocked.
        try (Cursor c = t.app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null,
                "original_number = ?", new String[]{number}, null)) {
            return c.getCount() > 0;
        }
    }

    @Test
    public void lastCallEndedShowsPostCallScreenAndItsActions() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_ACTIVE, "5550100");
        // Takes the in-call screen's start intent off the queue, so the next nextScreen returns
        // the start that the disconnect caused.
        t.nextScreen();
        t.update(Telecom.call("c1", Call.STATE_DISCONNECTED, "5550100", 0));
        Intent start = t.nextScreen();
        assertEquals(PostPhoneCall.class.getName(), start.getComponent().getClassName());
        assertEquals("5550100", start.getStringExtra("number"));

        PostPhoneCall screen = postCall(start);
        assertEquals("Anna Berg", text(screen, R.id.callerName));
        assertEquals("5550100", text(screen, R.id.callerNumber));
        assertEquals("Block", text(screen, R.id.callerLabel));
        // Each button, by its label: what it opens; then the screen closes.
        String[][] expected = {{"Call", "android.intent.action.CALL", "tel:5550100"},
                {"Message", "android.intent.action.VIEW", "sms:5550100"},
                {"Save", "android.intent.action.INSERT", "content://com.android.contacts/contacts"},
                {"WhatsApp", "android.intent.action.MAIN", null}};
        // Button ids are in the same order as the rows of expected.
        int[] ids = {R.id.btnViewapps, R.id.btnOpenmediaplers, R.id.btnSupplaetry, R.id.btnSeonlickvioews};
        for (int i = 0; i < ids.length; i++) {
            // Every click finishes its screen, so each button after the first is tried on a screen
            // freshly opened from the same start intent.
            PostPhoneCall s = i == 0 ? screen : postCall(start);
            View button = s.findViewById(ids[i]);
            // A button is either a TextView itself or a group whose first child holds its label.
            String label = ((TextView) (button instanceof TextView ? button : ((ViewGroup) button).getChildAt(0)))
                    .getText().toString();
            assertEquals(expected[i][0], label);
            button.performClick();
            Intent sent = shadowOf(s).getNextStartedActivity();
            assertEquals(expected[i][1], sent.getAction());
            // For the WhatsApp row the expected data is null, so the intent must carry no data
            // URI.
            assertEquals(expected[i][2], sent.getDataString());
            assertTrue(s.isFinishing());
        }

        // Block, with confirmation; the next screen offers to unblock.
        PostPhoneCall s = postCall(start);
        s.blockButton.performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Block 5550100 ?", dialog.getMessage().toString());
        // Button -1 is DialogInterface.BUTTON_POSITIVE, the confirming button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        assertTrue(blocked(t, "5550100"));
        assertTrue(s.isFinishing());
        // A fresh screen reads the blocked state again, so its label now reads Unblock.
        s = postCall(start);
        assertEquals("Unblock", text(s, R.id.callerLabel));
        s.blockButton.performClick();
        assertEquals("Unblock 5550100 ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        assertFalse(blocked(t, "5550100"));

        s = postCall(start);
        s.findViewById(R.id.closeIcon).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void postCallScreenStaysForAnUnknownNumberAndSavesIt() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_ACTIVE, "5550177");
        t.nextScreen();
        t.update(Telecom.call("c1", Call.STATE_DISCONNECTED, "5550177", 0));
        PostPhoneCall screen = postCall(t.nextScreen());
        // For an unknown number the screen stays open after its lookup.
        assertFalse(screen.isFinishing());
        // No contact and no name from the call screen: the number is the name, with the card to add it.
        assertEquals("5550177", text(screen, R.id.callerName));
        assertEquals("Unknown Number", text(screen, R.id.callerNumber));
        assertEquals(View.VISIBLE, screen.infoCard.getVisibility());
        screen.findViewById(R.id.btnSupplaetry).performClick();
        Intent insert = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The number reaches the contact-insert intent formatted with a dash, unlike the plain
        // number in the call.
        assertEquals("555-0177", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void postCallScreenNamesTheCallerTheCallScreenShowed() throws Exception {
        // The contact's number has spaces and a country prefix, while the call's number has none,
        // so the name shows only if the lookup matches across formatting.
        Telecom t = new Telecom("{\"contacts\":[{\"name\":\"Olga Petrova\",\"phones\":"
                + "[{\"number\":\"+44 20 7946 0011\"}]}]}");
        // With the screen off, adding a call starts the call screen as an activity instead of
        // posting the notification.
        t.screenOff();
        t.add("c1", Call.STATE_ACTIVE, "+442079460011");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        // The post-call screen is opened only after the call screen has shown the name.
        await(() -> text(screen, R.id.caller_name).equals("Olga Petrova"));
        t.update(Telecom.call("c1", Call.STATE_DISCONNECTED, "+442079460011", 0));
        assertEquals("Olga Petrova", text(postCall(t.nextScreen()), R.id.callerName));

        // An unknown caller next: once the call screen has looked it up, the earlier name is gone.
        t.add("c2", Call.STATE_ACTIVE, "5550199");
        open(PrenetPhoneCall.class, t.nextScreen());
        // The call screen's lookup for an unknown number removes the InComingName key, and the
        // disconnect is sent only after that.
        await(() -> !prefs(t).contains("InComingName"));
        t.update(Telecom.call("c2", Call.STATE_DISCONNECTED, "5550199", 0));
        assertNotEquals("Olga Petrova", text(postCall(t.nextScreen()), R.id.callerName));
    }

    /** Telecom's missed-call broadcast, through the receiver and the update service it starts. */
    static void missedCall(Telecom t, int count) throws Exception {
        Intent missed = new Intent("android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION")
                .putExtra("android.telecom.extra.NOTIFICATION_PHONE_NUMBER", "5550100");
        // The receiver is called directly; it must start exactly one service,
        // CallLogNotificationsService, checked next.
        new MissedCallNotificationReceiver().onReceive(t.app, missed);
        Intent update = shadowOf(t.app).getNextStartedService();
        assertEquals(CallLogNotificationsService.class.getName(), update.getComponent().getClassName());
        // The IntentService is created but not started, and onHandleIntent is called directly with
        // the same intent.
        Robolectric.buildIntentService(CallLogNotificationsService.class, update).create().get().onHandleIntent(update);
        // Waits until the notification exists and the stored missed_count equals the expected
        // count, so callers pass the running total.
        await(() -> t.notification(4244) != null && prefs(t).getInt("missed_count", 0) == count);
    }

    @Test
    public void missedCallNotificationCountsCallsBackAndMessages() throws Exception {
        Telecom t = new Telecom(ANNA);
        // Permissions, a registered SIM account set as the default outgoing account and one active
        // subscription together let the call-back action place a call through TelecomManager.
        shadowOf(t.app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        TelecomManager telecom = t.app.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("android", "sim"), "1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM").setIsEnabled(true).build());
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", sim);
        shadowOf(t.app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
        missedCall(t, 1);
        Notification n = t.notification(4244);
        assertEquals("Missed Call", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Anna Berg", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("CALL BACK", n.actions[0].title.toString());
        t.tap(n.actions[0].actionIntent);
        // The shadow records the outgoing call that the call-back action placed.
        assertEquals("tel:5550100", shadowOf(telecom).getLastOutgoingCall().address.toString());
        assertNull(t.notification(4244));
        // A default of -1 tells a missing key apart from a count reset to 0.
        assertEquals(0, prefs(t).getInt("missed_count", -1));

        // After the reset the count starts again at 1.
        missedCall(t, 1);
        t.tap(t.notification(4244).actions[1].actionIntent); // MESSAGE
        Intent sms = shadowOf(t.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:5550100", sms.getDataString());
        assertNull(t.notification(4244));
        assertEquals(0, prefs(t).getInt("missed_count", -1));

        // Two missed calls: a count and no per-caller actions; opening the notification resets it.
        missedCall(t, 1);
        // The second missed call without a reset raises the stored count to 2.
        missedCall(t, 2);
        n = t.notification(4244);
        assertEquals("2 Missed calls", n.extras.getString(Notification.EXTRA_TEXT));
        // With more than one missed call the notification has no actions.
        assertNull(n.actions);
        t.tap(n.contentIntent);
        assertEquals(0, prefs(t).getInt("missed_count", -1));
        assertEquals(TabScreenPhoneCall.class.getName(), shadowOf(t.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remindMeSchedulesReminderWhoseCallDialsThroughTabScreen() throws Exception {
        Telecom t = new Telecom(ANNA);
        // With the screen off, the ringing call opens the call screen that holds the remind
        // button.
        t.screenOff();
        t.add("c1", Call.STATE_RINGING, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        screen.findViewById(R.id.remind_button).performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The first row of the reminder dialog, and its first child, is the 15-minute choice.
        TextView in15 = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        assertEquals("In 15 minutes", in15.getText().toString());
        // Taken before the click, so the alarm's trigger time must be at least 15 minutes, 900000
        // ms, after it.
        long before = System.currentTimeMillis();
        in15.performClick();
        // Choosing a reminder rejects the ringing call; that rejection is the first request
        // Telecom receives.
        assertEquals("rejectCall c1 false null", t.requests.get(0));

        ShadowAlarmManager alarms = shadowOf(t.app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 15 * 60_000L);
        alarms.fireAlarm(alarm);
        // Runs the main looper so the fired alarm's broadcast is handled and the reminder
        // notification is posted.
        idle();
        Notification n = t.notification(4245);
        assertEquals("Call Reminder For \u2981 Anna Berg", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("CALL", n.actions[0].title.toString());

        t.tap(n.actions[0].actionIntent);
        assertNull(t.notification(4245));
        Intent tabs = shadowOf(t.app).getNextStartedActivity();
        // The notification's CALL action opens TabScreenPhoneCall with placeCall set, rather than
        // dialling itself.
        assertTrue(tabs.getBooleanExtra("placeCall", false));
        TabScreenPhoneCall tab = open(TabScreenPhoneCall.class, tabs);
        // TabScreenPhoneCall, opened with that extra, starts the ACTION_CALL for the reminded
        // number.
        Intent dial = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }
}
