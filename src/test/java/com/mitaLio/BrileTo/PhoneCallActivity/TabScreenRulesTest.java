/*
 * Covers the rule and error paths around the start, the tab screen, the keypad and settings, built
 * on TabScreenJobsTest's helpers. setUp installs the same device data with the call log emptied,
 * so the keypad has no number to redial, and resets the two static fields. It grants no dialer
 * role, so tests that need the tab screen to stay open call holdDialerRole first.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static com.jalleRen.Phone.Dialer.iOS.PhoneDialer.StartJobsTest.network;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.remote.DialerUtils;
import support.DeviceData;

/** Issue 7: the rules and error paths under the start, the tab screen, the keypad and settings. */
@RunWith(RobolectricTestRunner.class)
public class TabScreenRulesTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The greedy pattern runs from "calls" to the last "]", replacing the whole call array
        // with an empty one while keeping the contact.
        DeviceData.install(TabScreenJobsTest.DEVICE.replaceAll("\"calls\".*]", "\"calls\": []"));
        CallingApplication.referrerChecked = false;
        DialerUtils.adLoader = null;
    }

    void holdDialerRole() {
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
    }

    static Intent nextStarted() {
        return TabScreenJobsTest.nextStarted();
    }

    @Test
    public void tabScreenSendsToDefaultDialerScreenWhenNotDefault() {
        TabScreenPhoneCall tabs = TabScreenJobsTest.open(new Intent());
        // Without the dialer role the tab screen starts the default-dialer screen and finishes
        // itself.
        assertEquals(DefultPhoneCall.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void declinedRoleRequestKeepsTheDefaultDialerScreen() {
        DefultPhoneCall screen = Robolectric.buildActivity(DefultPhoneCall.class).setup().get();
        screen.findViewById(R.id.set_default_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Answers the role request as cancelled.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // Drains every started intent and requires each to be the role request, so the cancel
        // leads to no further screen.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertEquals(RoleManager.ACTION_REQUEST_ROLE, started.getAction()); // no other screen
        }
        assertFalse(screen.isFinishing());
        assertFalse(screen.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).contains("First"));
    }

    @Test
    public void referrerWithoutExtrasStoresNothing() {
        // The referrer action addressed to this package but with no extras; idling delivers it to
        // the receiver, which must store neither key.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("REFERRER_DATE"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("REFERRER_DATA"));
    }

    @Test
    public void storedTabOutsideKnownTabsOpensSettings() {
        holdDialerRole();
        // 7 lies outside the tabs 1 to 5; commit writes it before the activity reads it, and the
        // screen falls back to settings.
        app.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).edit().putInt("tab_order", 7).commit();
        TabScreenPhoneCall tabs = TabScreenJobsTest.open(new Intent());
        TabScreenJobsTest.assertShown(tabs, (View) tabs.settingsPanel.panel, tabs.settingsLabel);
    }

    @Test
    public void reminderCallRulesEmptyNumberToastsAndUssdHashIsEncoded() {
        holdDialerRole();
        TabScreenJobsTest.open(new Intent().putExtra("placeCall", true).putExtra("reminderNumber", ""));
        // An empty reminder number toasts and starts no call.
        assertEquals("Please enter number first !", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        TabScreenJobsTest.open(new Intent().putExtra("placeCall", true).putExtra("reminderNumber", "*123#"));
        // "#" is sent percent-encoded as %23 in the tel: data while "*" stays as typed.
        assertEquals("tel:*123%23", nextStarted().getDataString());
    }

    @Test
    public void keypadRulesNoCallLogKnownNameEmptyClipboardAndNoContactsApp() {
        holdDialerRole();
        TabScreenPhoneCall tabs = TabScreenJobsTest.open(new Intent());
        app.dialer.ui.DialerKeypadController keypad = tabs.keypadController;
        // An empty field and an empty call log: the call button does nothing.
        tabs.findViewById(R.id.dialer_call).performClick();
        assertEquals("", keypad.numberField.getText().toString());
        assertNull(nextStarted());
        // A known name: tapping it adds no contact.
        keypad.lookupContactName("+15550100");
        keypad.contactNameView.performClick();
        assertNull(nextStarted());
        // Nothing on the clipboard: paste leaves the number as it is.
        TabScreenJobsTest.type(tabs, R.id.key_seven);
        keypad.numberField.performClick();
        keypad.pasteLabel.performClick();
        assertEquals("7", keypad.numberField.getText().toString());
        // An unknown name and no contacts app on the phone.
        assertEquals(tabs.getString(R.string.unknown_number), keypad.contactNameView.getText().toString());
        // From here an intent with no matching activity makes startActivity throw, which the name
        // tap turns into the no-app toast.
        shadowOf(app).checkActivities(true);
        keypad.contactNameView.performClick();
        assertEquals(tabs.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineSettingsSkipTheAdAndTheOnlineOnlyDialogs() {
        holdDialerRole();
        network(false);
        TabScreenPhoneCall tabs = TabScreenJobsTest.open(new Intent());
        // Offline, the button row opens its screen directly with no waiting dialog.
        tabs.findViewById(R.id.setting_call_button).performClick();
        assertEquals(ButtonPhoneCall.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        tabs.findViewById(R.id.setting_rate).performClick();
        tabs.findViewById(R.id.setting_more_apps).performClick();
        // Rate and more apps show no dialog at all offline, while privacy still asks for
        // confirmation.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tabs.findViewById(R.id.setting_privacy).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
