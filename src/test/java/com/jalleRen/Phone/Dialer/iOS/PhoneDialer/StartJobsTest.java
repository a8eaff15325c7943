/*
 * Robolectric tests that drive the app's start path end to end. They cover application start-up
 * work, the splash screen's routing, the default dialer request, the ad loading dialog, the
 * install referrer receiver and the online check. Helpers fake the network and the dialer role
 * through shadows, pump the main looper and read the app's preference file.
 */
package com.jalleRen.Phone.Dialer.iOS.PhoneDialer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.DefultPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.ads.remote.DialerUtils;
import broadcast.LocalBroadcaster;
import broadcast.ReceiverRecord;

/** Issue 7, jobs 1–5 and 9: the app's start, splash, default dialer, ad gate and referrer. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Name of the app's own preference file, separate from the default shared preferences that
     * some tests also read.
     */
    static final String PREFS = "com.jalleRen.Phone.Dialer.iOS.PhoneDialer";

    @Before
    public void setUp() {
        // These static fields belong to no activity or application instance, so they are reset
        // here to keep tests independent of their order.
        CallingApplication.referrerChecked = false;
        DialerUtils.adLoader = null;
    }

    /** Gives the phone a network: validated (online) or connected without internet access. */
    public static void network(boolean validated) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // INTERNET is always added; only VALIDATED separates an online network from one that is
        // merely connected.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // The capabilities are attached to whatever network getActiveNetwork currently returns.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper until the condition holds (background work finishes on its own), ≤ 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Each pass runs all due main-looper tasks, then sleeps 10 ms so background threads
            // can post more. The timeout is checked only after a failed condition, so a condition
            // met on the last pass still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    static Intent nextStarted() {
        // Pops the next started activity from the application's queue; null once no more were
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void holdDialerRole() {
        Application app = RuntimeEnvironment.getApplication();
        // With the role held, RoleManager.isRoleHeld reports the app as the default dialer.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
    }

    @Test
    public void appStartStoresFirstLaunchAndCallScreenImageAndAppliesStoredNightMode() throws Exception {
        // The application's onCreate has already run when Robolectric created it, so its
        // first-start results are checked before any further call.
        CallingApplication app = (CallingApplication) RuntimeEnvironment.getApplication();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        long firstLaunch = defaults.getLong("FIRST_LAUNCH", 0);
        assertTrue(firstLaunch > 0);
        File image = new File(app.getFilesDir(), "bgscreen.webp");
        assertEquals(image.getAbsolutePath(), prefs().getString("in_call_thumb", null));
        assertEquals(image.getAbsolutePath(), prefs().getString("inc_screen_uri", null));
        // The stored path must hold a byte-for-byte copy of the bundled asset.
        assertArrayEquals(app.getAssets().open("bgscreen.webp").readAllBytes(), Files.readAllBytes(image.toPath()));

        // The next start: dark mode stored; the first launch time and a chosen image are kept.
        prefs().edit().putInt("systemTheme", 102).putString("in_call_thumb", "/chosen.jpg").commit();
        // Calling onCreate again stands for a later start on the same storage.
        app.onCreate();
        assertEquals(firstLaunch, defaults.getLong("FIRST_LAUNCH", 0));
        assertEquals("/chosen.jpg", prefs().getString("in_call_thumb", null));
        Activity screen = Robolectric.buildActivity(DefultPhoneCall.class).setup().get();
        // Activities built after onCreate pick up the night mode it applied from systemTheme: 102
        // gives night, 101 gives day.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        prefs().edit().putInt("systemTheme", 101).commit();
        app.onCreate();
        screen = Robolectric.buildActivity(DefultPhoneCall.class).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void splashGoesThroughConsentAndAdToDefaultDialerScreenWhenNotDefault() throws Exception {
        network(true);
        CallingMainScreen splash = Robolectric.buildActivity(CallingMainScreen.class).setup().get();
        // The splash finishes only after its background work, so the test waits for it and then
        // idles once more for the last posted launch.
        await(splash::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DefultPhoneCall.class.getName(), nextStarted().getComponent().getClassName());
        // A second null from the queue shows that exactly one activity was started.
        assertNull(nextStarted());
        assertTrue(prefs().getBoolean("first_time_call", false));
    }

    @Test
    public void splashOpensTabScreenWhenAlreadyDefaultDialer() {
        holdDialerRole();
        // With the role already held, the routing happens during setup, so no waiting is needed.
        CallingMainScreen splash = Robolectric.buildActivity(CallingMainScreen.class).setup().get();
        assertEquals(TabScreenPhoneCall.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(prefs().getBoolean("First", false));
        // The getBoolean defaults are the opposite of the expected values, so a missing key fails
        // the assertion.
        assertFalse(prefs().getBoolean("first_time_call", true));
    }

    @Test
    public void setAsDefaultAsksForDialerRoleAndOpensTabScreenWhenGranted() {
        DefultPhoneCall screen = Robolectric.buildActivity(DefultPhoneCall.class).setup().get();
        screen.findViewById(R.id.set_default_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                shadowOf(screen).getNextStartedActivityForResult();
        // The request is the platform's role dialog for the dialer role, started for a result.
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        assertEquals(320, request.requestCode);

        // Holding the role before delivering RESULT_OK stands for the user accepting the dialog.
        holdDialerRole();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(TabScreenPhoneCall.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(prefs().getBoolean("First", false));
        assertFalse(prefs().getBoolean("first_time_call", true));

        DefultPhoneCall again = Robolectric.buildActivity(DefultPhoneCall.class).setup().get();
        // A fresh screen closes on back press instead of staying up.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void adGateShowsLoadingDialogThenRunsDeferredActionOnce() throws Exception {
        network(true);
        holdDialerRole();
        BlockCallPhoneCall blockList = Robolectric.buildActivity(BlockCallPhoneCall.class).setup().get();
        // Back press on the block list goes through the ad gate: a loading dialog appears, and the
        // activity stays open until the main looper runs.
        blockList.onBackPressed();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading AD...", shadowOf((android.app.ProgressDialog) loading).getMessage().toString());
        assertFalse(blockList.isFinishing());

        // Running the pending tasks ends the gate: the dialog is dismissed, the deferred finish
        // runs and the ad loader is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertTrue(blockList.isFinishing());
        assertNull(DialerUtils.adLoader);
    }

    @Test
    public void installReferrerIsStoredOnceAndAnnouncedLocally() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> announced = new ArrayList<>();
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(intent);
            }
        };
        LocalBroadcaster local = LocalBroadcaster.getInstance(app);
        // The listener is added straight into the broadcaster's action map, so the app's local
        // announcement reaches it.
        local.actions.computeIfAbsent("ACTION_UPDATE_DATA", a -> new ArrayList<>())
                .add(new ReceiverRecord(new IntentFilter("ACTION_UPDATE_DATA"), listener));

        // Setting the package limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store"));
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        long date = defaults.getLong("REFERRER_DATE", 0);
        assertTrue(date > 0);
        assertEquals("utm_source=store", defaults.getString("REFERRER_DATA", null));
        assertEquals(1, announced.size());
        assertEquals("ACTION_UPDATE_DATA", announced.get(0).getAction());

        // A second referrer with other data must not replace the stored date or text.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(date, defaults.getLong("REFERRER_DATE", 0));
        assertEquals("utm_source=store", defaults.getString("REFERRER_DATA", null));
        // Removes the listener so the singleton broadcaster does not keep it for later tests.
        local.actions.remove("ACTION_UPDATE_DATA");
    }

    @Test
    public void onlineOnlyWithValidatedNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // Connected with the internet capability but not validated counts as offline.
        network(false);
        assertFalse(CallingApplication.isOnline(app));
        network(true);
        assertTrue(CallingApplication.isOnline(app));
        // With no default network active and no active network info, the check reports offline
        // even though capabilities were set before.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(CallingApplication.isOnline(app));
    }
}
