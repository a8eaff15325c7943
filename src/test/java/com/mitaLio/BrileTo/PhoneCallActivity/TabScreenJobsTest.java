/*
 * Drives the tab screen activity under Robolectric against one contact and two call log entries,
 * checking tab switching and the stored tab, tel links and launch extras, the waiting dialog, the
 * keypad and the settings rows. Each test builds the screen with open and then reads what it
 * launched through nextStarted, which takes the application's started intents one at a time, so
 * the order of taps decides which intent each call returns. TabScreenRulesTest reuses DEVICE and
 * these static helpers.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static com.jalleRen.Phone.Dialer.iOS.PhoneDialer.StartJobsTest.await;
import static com.jalleRen.Phone.Dialer.iOS.PhoneDialer.StartJobsTest.network;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ads.remote.DialerUtils;
import support.DeviceData;

/** Issue 7, jobs 6–8: the tab screen, its keypad and its settings tab. */
@RunWith(RobolectricTestRunner.class)
public class TabScreenJobsTest {
    /**
     * One contact whose number is stored with spaces, and two calls: "+15550177" five minutes ago
     * and the contact's number sixty minutes ago. The keypad's empty-field call button fills in
     * the more recent one. TabScreenRulesTest blanks the calls with a greedy regex running to the
     * last "]", so "calls" has to stay the final key.
     */
    static final String DEVICE = "{\"contacts\": [{\"name\": \"Anna Berg\", \"phones\": [{\"number\": \"+1 555 0100\"}]}],"
            + " \"calls\": [{\"number\": \"+15550177\", \"type\": 3, \"minutes_ago\": 5},"
            + " {\"number\": \"+1 555 0100\", \"type\": 1, \"minutes_ago\": 60}]}";

    @Before
    public void setUp() {
        // Installed before every test so contact-name lookups and the call log see the same data.
        DeviceData.install(DEVICE);
        Context app = RuntimeEnvironment.getApplication();
        // Without this role the tab screen sends the user to the default-dialer screen and
        // finishes, so every test here holds it.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        // Static fields keep their values between tests, so they are reset to make each test
        // independent of run order.
        CallingApplication.referrerChecked = false;
        DialerUtils.adLoader = null;
    }

    static TabScreenPhoneCall open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the startup tab
        // choice and its posted work are done before the test looks.
        return Robolectric.buildActivity(TabScreenPhoneCall.class, intent).setup().get();
    }

    static Intent nextStarted() {
        // Returns the oldest started intent not yet read, or null; each call consumes one, so
        // assertNull after a tap proves nothing else started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The panel is shown above the other tab panels and its tab is tinted. */
    static void assertShown(TabScreenPhoneCall tabs, View panel, TextView label) {
        ViewGroup stack = (ViewGroup) panel.getParent();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The shown panel must be the last child of its parent, that is, drawn above its siblings.
        assertSame(panel, stack.getChildAt(stack.getChildCount() - 1));
        int blue = tabs.getColor(R.color.sky_blue);
        for (TextView tab : new TextView[]{tabs.favLabel, tabs.recentLabel, tabs.contactsLabel, tabs.keypadLabel, tabs.settingsLabel}) {
            // Each tab must be blue exactly when it is the expected label, which also fails if a
            // second tab stays tinted.
            assertEquals(tab == label, tab.getCurrentTextColor() == blue);
        }
    }

    static int storedTab(TabScreenPhoneCall tabs) {
        // Defaults to 0 when nothing is stored; the tests show 1 to 5 for favorites, recents,
        // contacts, keypad and settings in that order.
        return tabs.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).getInt("tab_order", 0);
    }

    static void type(TabScreenPhoneCall tabs, int... keys) {
        for (int key : keys) {
            tabs.findViewById(key).performClick();
        }
    }

    @Test
    public void tabsShowTheirPanelsAndTheLastTabReopens() {
        TabScreenPhoneCall tabs = open(new Intent());
        // With no stored tab and no extras the keypad opens first.
        assertShown(tabs, tabs.keypadController.dialerLayout, tabs.keypadLabel);
        tabs.favTab.performClick();
        assertShown(tabs, tabs.favoritesState.panelLayout, tabs.favLabel);
        assertEquals(1, storedTab(tabs));
        tabs.recentTab.performClick();
        assertShown(tabs, (View) tabs.recentsConfig.mainLayout, tabs.recentLabel);
        assertEquals(2, storedTab(tabs));
        tabs.contactsTab.performClick();
        assertShown(tabs, tabs.contactsController.headerLayout, tabs.contactsLabel);
        assertEquals(3, storedTab(tabs));
        tabs.keypadTab.performClick();
        assertShown(tabs, tabs.keypadController.dialerLayout, tabs.keypadLabel);
        assertEquals(4, storedTab(tabs));
        tabs.settingsTab.performClick();
        assertShown(tabs, (View) tabs.settingsPanel.panel, tabs.settingsLabel);
        assertEquals(5, storedTab(tabs));

        // A new activity reads the stored 5 and reopens the settings tab.
        TabScreenPhoneCall again = open(new Intent());
        assertShown(again, (View) again.settingsPanel.panel, again.settingsLabel);
    }

    @Test
    public void telLinkOpensKeypadFilledIn() {
        // "%2B" is the percent-encoded "+", so the field must show the decoded number; the contact
        // is found although its stored number contains spaces.
        TabScreenPhoneCall tabs = open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:%2B15550100")));
        assertShown(tabs, tabs.keypadController.dialerLayout, tabs.keypadLabel);
        assertEquals("+15550100", tabs.keypadController.numberField.getText().toString());
        assertEquals("Anna Berg", tabs.keypadController.contactNameView.getText().toString());
        assertEquals(View.VISIBLE, tabs.keypadController.deleteKey.getVisibility());
        assertEquals(4, storedTab(tabs));
    }

    @Test
    public void extrasPickTheTabAndPlaceTheReminderCall() {
        TabScreenPhoneCall tabs = open(new Intent().putExtra("checkContacts", true));
        assertShown(tabs, tabs.contactsController.headerLayout, tabs.contactsLabel);
        // With both extras set, checkAddCall wins and recents opens instead of contacts.
        tabs = open(new Intent().putExtra("checkContacts", true).putExtra("checkAddCall", true));
        assertShown(tabs, (View) tabs.recentsConfig.mainLayout, tabs.recentLabel);

        // placeCall with a reminder number starts ACTION_CALL at once, the number unchanged in the
        // tel: data.
        open(new Intent().putExtra("placeCall", true).putExtra("reminderNumber", "5550100"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
    }

    @Test
    public void pleaseWaitClosesWhenTheBannerAnswers() {
        network(true);
        open(new Intent()); // the banner's answer (no fill) comes on the main looper, run by setup()
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf((ProgressDialog) wait).getMessage().toString());
        // The dialog was shown at some point but is already closed once setup returns.
        assertTrue(ShadowDialog.getShownDialogs().contains(wait));
        assertFalse(wait.isShowing());
    }

    @Test
    public void keypadTypesLooksUpCallsAndRedials() throws Exception {
        TabScreenPhoneCall tabs = open(new Intent());
        app.dialer.ui.DialerKeypadController keypad = tabs.keypadController;
        // A long press on zero enters "+", giving "+15550100" after the eight typed digits.
        tabs.findViewById(R.id.key_zero).performLongClick();
        type(tabs, R.id.key_one, R.id.key_five, R.id.key_five, R.id.key_five, R.id.key_zero, R.id.key_one,
                R.id.key_zero, R.id.key_zero);
        assertEquals("+15550100", keypad.numberField.getText().toString());
        assertEquals("Anna Berg", keypad.contactNameView.getText().toString());
        // Issue 13: the delete key shows, in the project's placeholder art rather than white on white.
        assertEquals(View.VISIBLE, keypad.deleteKey.getVisibility());
        assertEquals(R.drawable.ic_delete_placeholder, shadowOf(keypad.deleteKey.getDrawable()).getCreatedFromResId());
        tabs.findViewById(R.id.dialer_call).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Decoded because the "+" may be percent-encoded in the data string.
        assertEquals("tel:+15550100", Uri.decode(call.getDataString()));

        keypad.resetDialer();
        // Waits for the recents list to load, since the empty-field redial reads from it.
        await(() -> tabs.recentsConfig.firstAdapter != null);
        // With an empty field the call button fills in the newest logged number instead of
        // calling, so nothing is started.
        tabs.findViewById(R.id.dialer_call).performClick();
        assertEquals("+15550177", keypad.numberField.getText().toString());
        assertNull(nextStarted());

        // The filled-in number matches no contact, so tapping the name view starts an
        // insert-contact intent.
        keypad.contactNameView.performClick();
        Intent insert = nextStarted();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, insert.getData());
        // Only digits are compared because the "phone" extra may carry formatting.
        assertEquals("15550177", insert.getStringExtra("phone").replaceAll("\\D", ""));
    }

    @Test
    public void bubbleCopiesAndPastesAndDeleteKeyRepeatsWhileHeld() {
        TabScreenPhoneCall tabs = open(new Intent());
        app.dialer.ui.DialerKeypadController keypad = tabs.keypadController;
        ClipboardManager clipboard = tabs.getSystemService(ClipboardManager.class);
        type(tabs, R.id.key_one, R.id.key_two, R.id.key_three, R.id.key_four, R.id.key_five);
        // Tapping the field opens the bubble; its save label copies the current number to the
        // clipboard.
        keypad.numberField.performClick();
        assertEquals(View.VISIBLE, keypad.suggestionBubble.getVisibility());
        assertEquals(View.VISIBLE, keypad.saveLabel.getVisibility());
        keypad.saveLabel.performClick();
        assertEquals("12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clipboard.setPrimaryClip(ClipData.newPlainText("n", "1-800-FLOWERS"));
        keypad.numberField.performClick();
        keypad.pasteLabel.performClick();
        // Pasting drops the hyphens and turns each of the seven letters into its keypad digit,
        // giving eleven digits; the bubble then closes.
        assertEquals("18003569377", keypad.numberField.getText().toString());
        assertEquals(View.GONE, keypad.suggestionBubble.getVisibility());

        long now = SystemClock.uptimeMillis();
        // Pressing the delete key removes one digit at once, 11 characters down to 10.
        keypad.deleteKey.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("1800356937", keypad.numberField.getText().toString());
        // Holding the key repeats the delete: one more digit within the first 400 ms, then two
        // more within the next 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("180035693", keypad.numberField.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("1800356", keypad.numberField.getText().toString());
        // Releasing the key stops the repeat, so a further second of idle time removes nothing.
        keypad.deleteKey.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1800356", keypad.numberField.getText().toString());
    }

    /**
     * Idles the main looper so work posted by the row runs before its intent is read; returns null
     * if the row started nothing.
     */
    static Intent tapSetting(TabScreenPhoneCall tabs, int row) {
        tabs.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    /**
     * Checks the confirm dialog's exact message, presses its positive button and expects the
     * dialog closed before reading the started intent.
     */
    static Intent answerYes(TabScreenPhoneCall tabs, int row, String message) {
        tabs.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return nextStarted();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndDialogs() {
        network(true);
        TabScreenPhoneCall tabs = open(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        tabs.settingsTab.performClick();
        assertEquals(BlockCallPhoneCall.class.getName(), tapSetting(tabs, R.id.setting_block_list).getComponent().getClassName());
        Intent theme = tapSetting(tabs, R.id.setting_call_theme);
        assertEquals(CallActivity_ThemeChange.class.getName(), theme.getComponent().getClassName());
        // Both theme rows open the same screen; the extra is 0 for photo themes and 1 for video,
        // while -1 would mean it is missing.
        assertEquals(0, theme.getIntExtra("photoOrVideoIntent", -1));
        theme = tapSetting(tabs, R.id.setting_video_theme);
        assertEquals(1, theme.getIntExtra("photoOrVideoIntent", -1));
        assertNull(nextStarted());
        assertEquals(ButtonPhoneCall.class.getName(), tapSetting(tabs, R.id.setting_call_button).getComponent().getClassName());
        assertNull(nextStarted());

        Intent share = tapSetting(tabs, R.id.setting_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Phone Dialer Click at the link and enjoy this application : https://play.google.com/store/apps/details?id="
                + tabs.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("market://details?id=" + tabs.getPackageName(),
                answerYes(tabs, R.id.setting_rate, "Are you sure you want to rate this applicaiton?").getDataString());
        assertEquals(tabs.getString(R.string.more_apps_url),
                answerYes(tabs, R.id.setting_more_apps, "Are you sure you want to see more application.?").getDataString());
        assertEquals(tabs.getString(R.string.privacy_policy_url),
                answerYes(tabs, R.id.setting_privacy, "Are you sure you want to read developer privacy policy?").getDataString());
        // Changing SIM opens the system phone accounts screen without a confirm dialog.
        assertEquals("android.telecom.action.CHANGE_PHONE_ACCOUNTS", tapSetting(tabs, R.id.setting_change_sim).getAction());
    }
}
