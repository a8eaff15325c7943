/*
 * Tests the call-theme gallery under Robolectric against a local ThemeServer, which is started
 * before each test and stopped after it. A theme list already stored in shared preferences is
 * shown as it is. A download that fails, or is tried offline, ends in a toast with no preview.
 * Denied media access leads through a dialog to the app's settings, and an offline start leaves
 * the gallery empty. The gallery, cell, wait and permission helpers come from ThemeJobsTest by
 * static import.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static com.mitaLio.BrileTo.PhoneCallActivity.ThemeJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.ThemeListUrl;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import themeserver.ThemeServer;

/** Rules and error paths of the theme gallery: the stored list, failed downloads, denied media access. */
@RunWith(RobolectricTestRunner.class)
public class ThemeRulesTest {
    /**
     * Both the failed-download path and the offline path must show exactly this toast text,
     * compared with equals, so a change to the app's wording fails both asserts.
     */
    static final String DOWNLOAD_ERROR = "Please check your internet connection to download this theme";
    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    ThemeServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        // System properties outlive a single test in the same JVM, so the list URL property is
        // removed here instead of being left for the next test.
        System.clearProperty(ThemeListUrl.PROPERTY);
        server.stop();
    }

    /** Stores a theme list naming the given served image paths (thumbs from thumb/ocean.png). */
    void storeList(String... paths) {
        // Builds the imageData entries: storeList("a", "b") gives
        // {"id":1,"path":"a","thumb":"thumb/ocean.png"},{"id":1,"path":"b",...}, with a comma
        // before every entry but the first and id 1 on each.
        StringBuilder images = new StringBuilder();
        for (String path : paths) {
            images.append(images.length() == 0 ? "" : ",").append("{\"id\":1,\"path\":\"").append(path)
                    .append("\",\"thumb\":\"thumb/ocean.png\"}");
        }
        // The list's uri is the server's base URL plus "files/", with no videos. commit() writes
        // synchronously, so the list is in preferences before the gallery opens.
        prefs().edit().putString("response", "{\"uri\":\"" + server.baseUrl() + "files/\",\"imageData\":["
                + images + "],\"videoData\":[]}").commit();
    }

    @Test
    public void storedListIsShownAndNotFetchedAgain() throws Exception {
        storeList("image/sunset.png");
        String stored = prefs().getString("response", null);
        CallActivity_ThemeChange act = gallery(R.id.setting_call_theme, 2);
        await(() -> loaded(cell(act, 1)));
        // The stored response is still the exact string written before opening, so the gallery did
        // not fetch a list and overwrite it.
        assertEquals(stored, prefs().getString("response", null));
        assertEquals(2, act.galleryRecyclerView.getChildCount());
    }

    @Test
    public void failedDownloadShowsTheErrorAndNoPreview() throws Exception {
        grantMedia();
        // Cell 2 maps to the second path, which is the download this test expects to fail.
        storeList("image/ocean.jpg", "image/gone.jpg");
        CallActivity_ThemeChange act = gallery(R.id.setting_call_theme, 3);
        tap(act, 1);
        await(() -> loaded(cell(act, 2)));
        cell(act, 2).performClick();
        // The progress dialog is kept so the offline step below can prove, with assertSame, that
        // no new dialog was opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> !progress.isShowing());
        assertEquals(DOWNLOAD_ERROR, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        // A failed download leaves no file behind under the files directory.
        assertFalse(new File(act.getFilesDir(), "gone.jpg").exists());

        // Offline, a theme not yet here is not downloaded at all.
        ShadowToast.reset();
        online(false);
        cell(act, 2).performClick();
        assertEquals(DOWNLOAD_ERROR, ShadowToast.getTextOfLatestToast());
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deniedMediaAccessShowsTheDialogAndOpensSettings() throws Exception {
        CallActivity_ThemeChange act = gallery(R.id.setting_call_theme, 3);
        await(() -> loaded(cell(act, 1)));
        cell(act, 1).performClick();
        act.findViewById(R.id.btn_pick_files).performClick();
        PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // Request code 1 is the code that both onRequestPermissionsResult calls below pass back.
        assertEquals(1, request.requestCode);
        // Only the permission prompts opened: no picker, no preview.
        for (IntentForResult started; (started = shadowOf(act).getNextStartedActivityForResult()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.intent.getAction());
        }

        // Each -1 is PackageManager.PERMISSION_DENIED, one per requested permission.
        act.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{-1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The settings button both closes the dialog and starts the app-details settings screen
        // for this package.
        dialog.findViewById(R.id.dialog_settings).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + act.getPackageName(), settings.getDataString());

        // Granted there, the picker asked for opens.
        grantMedia();
        // Each 0 is PERMISSION_GRANTED. grantMedia runs first so the app's own permission check
        // agrees with this result.
        act.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0, 0});
        assertEquals(Intent.ACTION_PICK, shadowOf(act).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void offlineGalleryWaitsEmptyAndTellsOnConnectivityChange() throws Exception {
        // Going offline before the gallery opens is what makes it start with its empty layout.
        online(false);
        CallActivity_ThemeChange act = fromSettings(R.id.setting_call_theme, CallActivity_ThemeChange.class);
        assertEquals(View.VISIBLE, act.findViewById(R.id.layout_empty).getVisibility());
        // The connectivity broadcast goes to the whole application, so a receiver the gallery
        // registers gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        await(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // No list was fetched or stored while offline.
        assertNull(prefs().getString("response", null));
    }
}
