/*
 * Drives the in-call screen and its notification service end to end under Robolectric. Each test
 * makes a Telecom for the contact ANNA and feeds call states through add, update or send. It
 * checks what the app asks of the call service by comparing the strings collected in t.requests,
 * in order. t.nextScreen() gives the screen the app started, or null when it started none, and
 * open brings that screen up so the test can click views by id and read texts, dialogs, toasts,
 * notifications and started intents.
 */
package com.mitaLio.BrileTo.PhoneCallData;

import static com.mitaLio.BrileTo.PhoneCallData.InCallJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.ParcelableCall;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InCallRulesTest {

    /**
     * Reuses InCallJobsTest's cleanup, so both test classes close their screens the same way after
     * each test and no screen leaks into the next one.
     */
    @After
    public void closeScreens() {
        new InCallJobsTest().closeScreens();
    }

    /**
     * Builds a call update with no children. A call with no parent lists c1 as conferenceable,
     * which is what lets the screen offer merge, while a call with a parent lists none. For
     * example, child("c2", STATE_ACTIVE, "5550102", null) makes c2 mergeable with c1, and the same
     * call with parent "conf" marks it as a conference member.
     */
    static ParcelableCall child(String id, int state, String number, String parent) {
        return new ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
                .setHandle(Uri.fromParts("tel", number, null)).setParentCallId(parent)
                .setChildCallIds(Arrays.asList()).setConferenceableCallIds(parent == null ? Arrays.asList("c1") : Arrays.asList())
                .createParcelableCall();
    }

    @Test
    public void screenOpensOnLockOrSecondCallAndShowsTheWaitingCall() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_RINGING, "5550100");
        assertNull(t.nextScreen()); // screen on, unlocked, one ringing call
        // Restricted input mode plays the locked screen here; with it set, a second call makes the
        // app open its screen.
        shadowOf(t.app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        t.add("c2", Call.STATE_DIALING, "5550102");
        assertNotNull(t.nextScreen());
        // Unlocking and ending c1 leaves one active call, so the next ringing call arrives as a
        // waiting call on an unlocked screen.
        shadowOf(t.app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
        t.update(Telecom.call("c1", Call.STATE_DISCONNECTED, "5550100", 0));
        t.update(Telecom.call("c2", Call.STATE_ACTIVE, "5550102", 0));

        // A waiting call: the screen opens and shows the ringing call, with its answer controls.
        t.add("c3", Call.STATE_RINGING, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        // The name is filled in after the screen's contact lookup, so the test waits for it
        // instead of checking at once.
        await(() -> text(screen, R.id.caller_name).equals("Anna Berg"));
        assertTrue(shown(screen, R.id.incoming_container));
        View slider = screen.findViewById(R.id.slide_answer);
        int w = slider.getWidth();
        // A drag across the answer slider at y 5: down at x 5, then move and up at the slider's
        // full width.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, w}, {MotionEvent.ACTION_UP, w}}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 5, 0));
        }
        // Answering is checked only through the request sent for c3, not through a change of
        // screen.
        assertTrue(t.requests.contains("answerCall c3 0"));
    }

    @Test
    public void twoCallsSwapMergeAndBecomeAConference() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_HOLDING, "5550100");
        t.add("c2", Call.STATE_ACTIVE, "5550102");
        // c1 held and c2 active and conferenceable with c1 through child: the screen must then
        // show merge and unhold but neither hold nor add call.
        t.update(child("c2", Call.STATE_ACTIVE, "5550102", null));
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        assertTrue(shown(screen, R.id.merge_button) && shown(screen, R.id.unhold_button) && shown(screen, R.id.contact_button));
        assertFalse(shown(screen, R.id.hold_button) || shown(screen, R.id.add_call_button));
        screen.findViewById(R.id.unhold_button).performClick();
        screen.findViewById(R.id.merge_button).performClick();
        // Each click adds one request in click order; merge is sent on the active call, with the
        // held call as its partner.
        assertEquals(Arrays.asList("unholdCall c1", "conference c2 c1"), t.requests);
        screen.findViewById(R.id.contact_button).performClick();
        // The contact button starts an activity whose intent carries checkContacts set to true.
        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("checkContacts", false));

        // Telecom merges them: the conference stands for its two calls.
        t.send("addCall", ParcelableCall.class, new ParcelableCall.ParcelableCallBuilder().setId("conf")
                .setState(Call.STATE_ACTIVE).setProperties(Call.Details.PROPERTY_CONFERENCE)
                .setChildCallIds(Arrays.asList("c1", "c2")).setConferenceableCallIds(Arrays.asList())
                .createParcelableCall());
        // Once both former calls name conf as their parent, the screen shows one conference
        // instead of two calls.
        t.update(child("c1", Call.STATE_ACTIVE, "5550100", "conf"));
        t.update(child("c2", Call.STATE_ACTIVE, "5550102", "conf"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // CallService's delayed list update
        assertEquals("Conference Call", text(screen, R.id.caller_name));
        assertEquals("Ongoing call", text(screen, R.id.caller_detail));
        assertTrue(shown(screen, R.id.add_call_button));
        assertFalse(shown(screen, R.id.merge_button));
        screen.findViewById(R.id.conference_button).performClick();
        // The conference button lists the members in a dialog; row 0 is the first child, c1, shown
        // by its number.
        ListView members = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, members.getCount());
        assertEquals("5550100", members.getItemAtPosition(0).toString());
    }

    @Test
    public void callWithoutNumberShowsUnknownAndGetsNoPostCallScreen() throws Exception {
        Telecom t = new Telecom(ANNA);
        // With the screen off, a single ringing call already opens the screen, unlike the unlocked
        // case in the first test.
        t.screenOff();
        t.add("c1", Call.STATE_RINGING, null);
        Intent start = t.nextScreen();
        // A call without a number carries no incomingNumber extra, and both the screen and the
        // notification fall back to Unknown.
        assertNull(start.getStringExtra("incomingNumber"));
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, start);
        assertEquals("Unknown", text(screen, R.id.caller_name));
        assertEquals("Incoming call", text(screen, R.id.caller_detail));
        assertFalse(shown(screen, R.id.ringing_choices));
        // Notification 4243 is posted after the screen opens, so the test waits for it.
        await(() -> t.notification(4243) != null);
        assertEquals("Unknown", t.notification(4243).extras.getString(Notification.EXTRA_TITLE));
        t.update(Telecom.call("c1", Call.STATE_DISCONNECTED, null, 0));
        // Ending a call that had no number opens no further screen.
        assertNull(t.nextScreen());
    }

    @Test
    public void callRemovedWhileRingingClosesScreenAndNotification() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.screenOff();
        t.add("c1", Call.STATE_RINGING, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        await(() -> t.notification(4243) != null);
        screen.findViewById(R.id.decline_button).performClick();
        // Decline rejects without a message: the recorded flag is false and the text is null.
        assertEquals("rejectCall c1 false null", t.requests.get(0));
        t.update(Telecom.call("c1", Call.STATE_DISCONNECTED, "5550100", 0));
        // The test follows the disconnect update, not the decline click, to see the screen finish
        // and the notification go.
        assertTrue(screen.isFinishing());
        await(() -> t.notification(4243) == null);
        // Four more seconds of looper time show that nothing delayed posts the notification again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(t.notification(4243));
    }

    @Test
    public void replyWithMessageDeclinesWithTextOrOpensComposer() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.screenOff();
        t.add("c1", Call.STATE_RINGING, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        // Row 0 is the first canned reply and row 3 is the row that hands off to the SMS composer;
        // every row click must also dismiss the chooser.
        for (int row : new int[]{0, 3}) {
            screen.findViewById(R.id.message_button).performClick();
            Dialog chooser = ShadowDialog.getLatestDialog();
            // The chooser's rows are the first child of its content view, in display order.
            ViewGroup rows = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
            rows.getChildAt(row).performClick();
            assertFalse(chooser.isShowing());
        }
        // The canned reply goes out with the rejection (flag true plus its text); the other row
        // rejects plainly and opens an SMS to the caller's number.
        assertEquals(Arrays.asList("rejectCall c1 true Sorry, I can't talk right now.", "rejectCall c1 false null"),
                t.requests);
        Intent sms = shadowOf(t.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:5550100", sms.getDataString());
    }

    @Test
    public void notificationActionsRunWithoutACallService() throws Exception {
        Telecom t = new Telecom(ANNA);
        ((CallingApplication) t.app).callService = null; // a cold process: no call is bound
        // Seeds three missed calls and a number to be reminded of, in the app's own preferences
        // file.
        t.app.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).edit()
                .putInt("missed_count", 3).putString("reminderNumber", "5550100").commit();
        // Each action goes to a freshly created NotificationHandlerService through startCommand;
        // ACTION is the shared prefix from InCallJobsTest.
        for (String action : new String[]{"HANG_UP_CALL", "DELETE", "MESSAGE_REMINDER"}) {
            Robolectric.buildService(NotificationHandlerService.class, new Intent(t.app, NotificationHandlerService.class)
                    .setAction(ACTION + action)).create().startCommand(0, 1);
        }
        // After all three actions, the missed count is 0 and the reminder has opened an SMS to the
        // stored number, all with no call service bound.
        assertEquals(0, t.app.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).getInt("missed_count", -1));
        Intent sms = shadowOf(t.app).getNextStartedActivity();
        assertEquals("sms:5550100", sms.getDataString());
    }

    @Test
    public void audioRouteCyclesFromSpeakerToHeadsetOrEarpiece() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_ACTIVE, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        // From the speaker, the route button goes to the wired headset when the supported mask has
        // one, and otherwise to the earpiece.
        t.audio(false, CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_SPEAKER | CallAudioState.ROUTE_WIRED_HEADSET);
        screen.findViewById(R.id.audio_route_button).performClick();
        t.audio(false, CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_SPEAKER | CallAudioState.ROUTE_EARPIECE);
        screen.findViewById(R.id.audio_route_button).performClick();
        // 4 and 1 are CallAudioState.ROUTE_WIRED_HEADSET and ROUTE_EARPIECE, the targets chosen in
        // the two rounds above.
        assertEquals(Arrays.asList("setAudioRoute 4 null", "setAudioRoute 1 null"), t.requests);
    }

    @Test
    public void videoCallOpensTheContactsEntryInTheInstalledApp() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_ACTIVE, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        screen.findViewById(R.id.video_call_button).performClick();
        assertEquals(t.app.getString(R.string.video_call_error), ShadowToast.getTextOfLatestToast()); // no app

        // A contacts data row with the video-call MIME type on raw contact 1, together with the
        // package installed below, is what gives the button a target.
        ContentValues row = new ContentValues();
        row.put(ContactsContract.Data.RAW_CONTACT_ID, 1);
        row.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.com.whatsapp.video.call");
        long id = ContentUris.parseId(t.app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, row));
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(t.app.getPackageManager()).installPackage(whatsApp);
        screen.findViewById(R.id.video_call_button).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser holds its tiles in a view that reuses the id video_call_button; one matching
        // data row gives one tile.
        ViewGroup tiles = chooser.findViewById(R.id.video_call_button);
        assertEquals(1, tiles.getChildCount());
        tiles.getChildAt(0).findViewById(R.id.slot_icon).performClick();
        // The started intent views the inserted data row by its id, limited to that package and
        // typed with the row's MIME type.
        Intent video = shadowOf(t.app).getNextStartedActivity();
        assertEquals("content://com.android.contacts/data/" + id, video.getDataString());
        assertEquals("com.whatsapp", video.getPackage());
        assertEquals("vnd.android.cursor.item/vnd.com.whatsapp.video.call", video.getType());
    }
}
