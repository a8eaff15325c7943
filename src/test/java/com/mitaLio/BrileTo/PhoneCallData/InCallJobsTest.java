/*
 * Tests the in-call screens by playing Telecom's side against the real CallService. Telecom binds
 * the service and calls the binder's methods by name through reflection: first setInCallAdapter
 * with a proxy that logs every request the app makes, then addCall, updateCall and audio-state
 * changes. Each of these runs the main looper before it returns. Tests then read the started
 * activities, notifications and logged requests, opening screens through open, which records each
 * controller in the static OPEN list so closeScreens can tear it down after every test.
 * AfterCallJobsTest reuses these helpers by static import.
 */
package com.mitaLio.BrileTo.PhoneCallData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import support.DeviceData;

@RunWith(RobolectricTestRunner.class)
public class InCallJobsTest {
    /**
     * Device data with two contacts and one call-log entry for Anna's number, one minute old.
     */
    static final String ANNA = "{\"contacts\":[{\"name\":\"Anna Berg\",\"phones\":[{\"number\":\"5550100\"}]},"
            + "{\"name\":\"Ben Carter\",\"phones\":[{\"number\":\"5550102\"}]}],"
            + "\"calls\":[{\"number\":\"5550100\",\"type\":3,\"minutes_ago\":1}]}";
    static final String ACTION = "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.";
    /**
     * Static, so it is shared with AfterCallJobsTest; closeScreens empties it after each test.
     */
    static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Telecom's side: binds CallService, hands it calls, and records what the app asks of Telecom. */
    static final class Telecom {
        final Application app = RuntimeEnvironment.getApplication();
        final List<String> requests = new ArrayList<>();
        /**
         * A new CallService is created for each Telecom, and its binder comes from onBind with the
         * InCallService interface action.
         */
        final CallService service = Robolectric.buildService(CallService.class).create().get();
        final Object binder = service.onBind(new Intent(InCallService.SERVICE_INTERFACE));

        Telecom(String deviceData) throws Exception {
            // Gives the app the dialer role before any call arrives.
            shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
            DeviceData.install(deviceData);
            // The adapter interface is internal, so it is loaded by name and implemented with a
            // dynamic proxy.
            Class<?> type = Class.forName("com.android.internal.telecom.IInCallAdapter");
            // The adapter is set before any call is added, so every request the service makes from
            // then on is logged.
            send("setInCallAdapter", type, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> {
                        // asBinder gets a new Binder and is not logged, so requests holds only
                        // what the app asks of Telecom.
                        if (method.getName().equals("asBinder")) return new Binder();
                        // Each request is logged as its method name followed by each argument,
                        // space-separated: answerCall with "c1" and 0 becomes "answerCall c1 0",
                        // and a null argument appears as "null".
                        StringBuilder s = new StringBuilder(method.getName());
                        for (Object a : args == null ? new Object[0] : args) s.append(' ').append(a);
                        requests.add(s.toString());
                        return null;
                    }));
            // The starting audio state is unmuted on the earpiece with earpiece and speaker
            // available.
            audio(false, CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER);
        }

        void send(String method, Class<?> type, Object arg) throws Exception {
            // getMethod needs the exact parameter type, which is why every caller passes the type
            // along with the argument.
            binder.getClass().getMethod(method, type).invoke(binder, arg);
            // Runs the main looper so the work the service posts for this call is done before the
            // test goes on.
            idle();
        }

        static ParcelableCall call(String id, int state, String number, int properties, String... children) {
            // A null number gives a call with no handle. The conferenceable ids are an empty list
            // and are always set.
            return new ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
                    .setHandle(number == null ? null : Uri.fromParts("tel", number, null)).setProperties(properties)
                    .setChildCallIds(Arrays.asList(children)).setConferenceableCallIds(new ArrayList<>())
                    .createParcelableCall();
        }

        void add(String id, int state, String number) throws Exception {
            send("addCall", ParcelableCall.class, call(id, state, number, 0));
        }

        void update(ParcelableCall call) throws Exception {
            send("updateCall", ParcelableCall.class, call);
        }

        void audio(boolean muted, int route, int mask) throws Exception {
            send("onCallAudioStateChanged", CallAudioState.class, new CallAudioState(muted, route, mask));
        }

        void screenOff() {
            shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        }

        Intent nextScreen() {
            // Each call takes the next started activity off the queue, and returns null when none
            // is left.
            return shadowOf(app).getNextStartedActivity();
        }

        Notification notification(int id) {
            return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
        }

        /** Taps a notification action the way the system does: the service it names is started. */
        void tap(PendingIntent pending) {
            // The action must target a service; only then is that service built with the saved
            // intent.
            assertTrue(shadowOf(pending).isServiceIntent());
            Robolectric.buildService(NotificationHandlerService.class, shadowOf(pending).getSavedIntent())
                    .create().startCommand(0, 1);
            idle();
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so closeScreens can tear down the activity after the test.
        OPEN.add(controller);
        idle();
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Each controller goes through pause, stop and destroy in order.
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
    }

    static void idle() {
        // Runs only the main-looper tasks that are due now; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 5 seconds. Each round runs the looper, then sleeps 5 ms so work on other
        // threads can finish, and fail throws an AssertionError once the time is up.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(5);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int imageRes(Activity a, int id) {
        // Reads the drawable resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addedCallOpensScreenWithCallerStyleAndAnswer() throws Exception {
        Telecom t = new Telecom(ANNA);
        File thumb = new File(t.app.getFilesDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            // Writes a 4x4 PNG that serves as the in-call thumbnail stored below.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Button theme number 3 is expected to select the _style_3 answer and decline drawables,
        // and the thumb and video paths are expected on the screen.
        t.app.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).edit()
                .putBoolean("Button_Theme", true).putInt("Button_Theme_Number", 3)
                .putString("in_call_thumb", thumb.getPath()).putString("inc_screen_uri", "/data/bg.mp4").commit();
        t.screenOff();
        t.add("c1", Call.STATE_RINGING, "5550100");

        Intent start = t.nextScreen();
        assertEquals(PrenetPhoneCall.class.getName(), start.getComponent().getClassName());
        assertEquals("5550100", start.getStringExtra("incomingNumber"));
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, start);
        await(() -> text(screen, R.id.caller_name).equals("Anna Berg"));
        assertEquals("Incoming call \u2981 5550100", text(screen, R.id.caller_detail));
        assertTrue(shown(screen, R.id.incoming_container));
        assertFalse(shown(screen, R.id.incall_container));
        assertFalse(shown(screen, R.id.slide_answer));
        assertEquals(R.drawable.btn_answer_style_3, imageRes(screen, R.id.answer_button));
        assertEquals(R.drawable.btn_decline_style_3, imageRes(screen, R.id.decline_button));
        assertNotNull(((ImageView) screen.findViewById(R.id.call_background)).getDrawable());
        assertEquals("/data/bg.mp4", screen.playerView.mediaUrl);

        screen.findViewById(R.id.answer_button).performClick();
        // Answering is only requested here; the screen switches panels when Telecom's update below
        // reports the call active.
        assertTrue(t.requests.contains("answerCall c1 0"));
        t.update(Telecom.call("c1", Call.STATE_ACTIVE, "5550100", 0));
        assertFalse(shown(screen, R.id.incoming_container));
        assertTrue(shown(screen, R.id.incall_container));
        assertEquals("Ongoing call \u2981 5550100", text(screen, R.id.caller_detail));
    }

    @Test
    public void buttonPanelChangesCallAndAudio() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_ACTIVE, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        assertTrue(shown(screen, R.id.hold_button));
        // With a single call the merge button is hidden.
        assertFalse(shown(screen, R.id.merge_button));

        screen.findViewById(R.id.mute_button).performClick();
        screen.findViewById(R.id.audio_route_button).performClick();
        screen.findViewById(R.id.hold_button).performClick();
        // Requests are logged in click order. 8 is CallAudioState.ROUTE_SPEAKER, so the route
        // button asks to move from the earpiece to the speaker.
        assertEquals(Arrays.asList("mute true", "setAudioRoute 8 null", "holdCall c1"), t.requests);
        // The active icon backgrounds are checked after Telecom reports the new audio state.
        t.audio(true, CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER);
        ImageView mute = screen.findViewById(R.id.mute_icon);
        ImageView route = screen.findViewById(R.id.audio_route_icon);
        assertEquals(R.drawable.bg_icon_active, shadowOf(mute.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_icon_active, shadowOf(route.getBackground()).getCreatedFromResId());
        // Telecom reporting the call on hold changes the expand icon's background to active.
        t.update(Telecom.call("c1", Call.STATE_HOLDING, "5550100", 0));
        assertEquals(R.drawable.bg_icon_active,
                shadowOf(((ImageView) screen.findViewById(R.id.expand_icon)).getBackground()).getCreatedFromResId());

        // With a Bluetooth headset the route button offers the routes.
        t.audio(false, CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER
                | CallAudioState.ROUTE_BLUETOOTH);
        screen.findViewById(R.id.audio_route_button).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        screen.findViewById(R.id.add_call_button).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(TabScreenPhoneCall.class.getName(), add.getComponent().getClassName());
        // The add-call button opens TabScreenPhoneCall with checkAddCall set.
        assertTrue(add.getBooleanExtra("checkAddCall", false));
        screen.findViewById(R.id.end_call_button).performClick();
        // End call sends the last logged request.
        assertEquals("disconnectCall c1", t.requests.get(t.requests.size() - 1));
    }

    @Test
    public void keypadSendsDtmfAndShowsDigits() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_ACTIVE, "5550100");
        PrenetPhoneCall screen = open(PrenetPhoneCall.class, t.nextScreen());
        // The info button swaps the call panel for the dial pad.
        screen.findViewById(R.id.info_button).performClick();
        assertTrue(shown(screen, R.id.dialPad));
        assertFalse(shown(screen, R.id.outer_call_panel));
        for (int key : new int[]{R.id.one, R.id.eight, R.id.nine, R.id.zero, R.id.star, R.id.pound}) {
            screen.findViewById(key).performClick();
        }
        assertEquals("1890*#", text(screen, R.id.digitView));
        // Issue 13: the digits are drawn within the line, not off to its right.
        idle();
        TextView digits = screen.findViewById(R.id.digitView);
        // Converts the first line's left and right edges to view coordinates: total left padding
        // plus the layout's line edge, minus the horizontal scroll.
        float left = digits.getTotalPaddingLeft() + digits.getLayout().getLineLeft(0) - digits.getScrollX();
        float right = digits.getTotalPaddingLeft() + digits.getLayout().getLineRight(0) - digits.getScrollX();
        assertTrue(left + " to " + right, left >= 0 && right <= digits.getWidth());
        // Each key press plays its tone and stops it again, in pairs, in the order the keys were
        // pressed.
        assertEquals(Arrays.asList("playDtmfTone c1 1", "stopDtmfTone c1", "playDtmfTone c1 8", "stopDtmfTone c1",
                "playDtmfTone c1 9", "stopDtmfTone c1", "playDtmfTone c1 0", "stopDtmfTone c1",
                "playDtmfTone c1 *", "stopDtmfTone c1", "playDtmfTone c1 #", "stopDtmfTone c1"), t.requests);

        screen.findViewById(R.id.imgDialerKey).performClick();
        // Advances the main looper 300 ms so the delayed switch back to the call panel runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(shown(screen, R.id.dialPad));
        assertTrue(shown(screen, R.id.outer_call_panel));
        assertTrue(shown(screen, R.id.caller_name));
    }

    @Test
    public void callNotificationAnswersOpensAndHangsUp() throws Exception {
        Telecom t = new Telecom(ANNA);
        t.add("c1", Call.STATE_RINGING, "5550100");
        assertNull(t.nextScreen()); // unlocked, screen on: the notification stands for the screen
        await(() -> t.notification(4243) != null);
        Notification n = t.notification(4243);
        assertEquals("Anna Berg", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Incoming call", n.extras.getString(Notification.EXTRA_TEXT));
        // The incoming-call notification is ongoing and has the answer action second.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Answer", n.actions[1].title.toString());

        t.tap(n.actions[1].actionIntent);
        assertEquals("answerCall c1 0", t.requests.get(0));
        // Answering from the notification also opens the call screen, marked as coming from the
        // notification.
        Intent opened = t.nextScreen();
        assertEquals(PrenetPhoneCall.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("fromNotification", false));

        t.update(Telecom.call("c1", Call.STATE_ACTIVE, "5550100", 0));
        // Waits until the same notification id carries the ongoing-call text.
        await(() -> t.notification(4243) != null
                && "Ongoing call".equals(t.notification(4243).extras.getString(Notification.EXTRA_TEXT)));
        n = t.notification(4243);
        // Once the call is active, only one action is left, and it hangs up.
        assertEquals(1, n.actions.length);
        Intent content = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PrenetPhoneCall.class.getName(), content.getComponent().getClassName());
        // Tapping the notification's body opens the call screen with the caller's number.
        assertEquals("5550100", content.getStringExtra("incomingNumber"));
        t.tap(n.actions[0].actionIntent);
        assertEquals("disconnectCall c1", t.requests.get(1));
    }
}
