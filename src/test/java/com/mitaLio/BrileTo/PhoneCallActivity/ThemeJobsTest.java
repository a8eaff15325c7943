/*
 * Runs the theme screens reached from the settings tab against a local ThemeServer that serves the
 * files under SERVED, with the app's theme list address set through a system property.
 * fromSettings opens a tab screen, taps a row and builds the launched screen from that intent;
 * gallery waits for its cells, tap waits for a cell's image and opens the preview, and
 * applyPreview applies it. Downloads run off the main thread and post back to it, so await polls
 * while idling the main looper. Results are read from the app's shared preferences and files
 * directory.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.ThemeListUrl;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import playback.PlayerController;
import themeserver.ThemeServer;

/** The theme jobs from their entries in the settings tab, with the theme list served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobsTest {
    /**
     * Relative path, resolved against the working directory the tests run in.
     */
    static final File SERVED = new File("stubs/themeserver/files");
    ThemeServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Cleared so a later test class does not reach a stopped server through the old list
        // address.
        System.clearProperty(ThemeListUrl.PROPERTY);
        server.stop();
    }

    /** The theme server stand-in on this machine, the app pointed at it, online, default dialer. */
    static ThemeServer startServer() throws Exception {
        ThemeServer server = ThemeServer.start(SERVED);
        // The app fetches the theme list from the address in this property, which the missing-list
        // test relies on.
        System.setProperty(ThemeListUrl.PROPERTY, server.listUrl());
        online(true);
        Application app = RuntimeEnvironment.getApplication();
        // The tab screen stays open only with the dialer role, so every test here holds it.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        return server;
    }

    static void online(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Online adds the internet and validated capabilities; offline applies an empty set to the
        // active network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each turn runs the main looper's posted work, then sleeps 10 ms so background downloads
        // progress; after 5000 ms the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0);
    }

    /** Taps a settings row of the tab screen and returns the screen it opens. */
    static <T extends Activity> T fromSettings(int row, Class<T> screen) throws InterruptedException {
        TabScreenPhoneCall tab = Robolectric.buildActivity(TabScreenPhoneCall.class).setup().get();
        tab.findViewById(row).performClick();
        // The row may start its screen only after asynchronous work, so this waits for a started
        // intent first.
        await(() -> shadowOf(tab).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tab).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain started activity; popping it keeps that queue
        // empty for later checks.
        shadowOf(tab).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static CallActivity_ThemeChange gallery(int row, int items) throws InterruptedException {
        CallActivity_ThemeChange act = fromSettings(row, CallActivity_ThemeChange.class);
        // Waits for the shown cell count, which is one more than the listed themes: a list with
        // one theme gives two cells, and cell 0 starts checked.
        await(() -> act.galleryRecyclerView.getChildCount() == items);
        return act;
    }

    static View cell(CallActivity_ThemeChange act, int i) {
        return act.galleryRecyclerView.getChildAt(i);
    }

    static boolean loaded(View cell) {
        // A cell counts as loaded once its image uses CENTER_CROP.
        return ((ImageView) cell.findViewById(R.id.bgNew)).getScaleType() == ImageView.ScaleType.CENTER_CROP;
    }

    static boolean checked(View cell) {
        return cell.findViewById(R.id.imgSelect).getVisibility() == View.VISIBLE;
    }

    /** Taps a cell and returns the preview it opens (after the download, if any). */
    static IntentForResult tap(CallActivity_ThemeChange act, int i) throws InterruptedException {
        // Waits for the thumbnail before tapping; the preview is started for a result with request
        // code 9, after a download when the file is not yet saved.
        await(() -> loaded(cell(act, i)));
        cell(act, i).performClick();
        await(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(PreviewWallpPhoneCall.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(9, started.requestCode);
        return started;
    }

    static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    static PreviewWallpPhoneCall applyPreview(Intent intent, boolean blur) throws InterruptedException {
        PreviewWallpPhoneCall preview = Robolectric.buildActivity(PreviewWallpPhoneCall.class, intent).setup().get();
        if (blur) preview.findViewById(R.id.blur_sec).performClick();
        preview.findViewById(R.id.set_wallpaper).performClick();
        // The preview finishes by itself once the theme is applied, with RESULT_OK.
        await(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        return preview;
    }

    @Test
    public void buttonStyleIsStoredForTheInCallScreen() throws Exception {
        ButtonPhoneCall screen = fromSettings(R.id.setting_call_button, ButtonPhoneCall.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ButtonPhoneCall.adLoadingDialog.isShowing());
        // The wave card stores Button_Theme true with number 2.
        screen.findViewById(R.id.cardWave).performClick();
        assertEquals("Button set successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("Button_Theme", false));
        assertEquals(2, prefs().getInt("Button_Theme_Number", 0));
        // The slide-unlock row stores false with number 8; reading with default true proves false
        // was written.
        screen.findViewById(R.id.slide_unlock).performClick();
        assertFalse(prefs().getBoolean("Button_Theme", true));
        assertEquals(8, prefs().getInt("Button_Theme_Number", 0));
    }

    @Test
    public void galleryShowsTheServedThemesWithTheCurrentOneChecked() throws Exception {
        CallActivity_ThemeChange act = gallery(R.id.setting_call_theme, 3);
        assertTrue(prefs().getString("response", "").contains("image/ocean.jpg"));
        assertEquals(View.GONE, act.findViewById(R.id.layout_empty).getVisibility());
        assertFalse(CallActivity_ThemeChange.adLoadingDialog.isShowing());
        assertEquals("Select photo from gallery", ((TextView) act.findViewById(R.id.tv_empty_layout_title)).getText().toString());
        await(() -> loaded(cell(act, 1)) && loaded(cell(act, 2)));
        // Before any theme is applied, cell 0 is the checked one and the served themes are not.
        assertTrue(checked(cell(act, 0)));
        assertFalse(checked(cell(act, 1)));
        assertFalse(checked(cell(act, 2)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeIsDownloadedPreviewedAndAppliedBlurred() throws Exception {
        grantMedia();
        CallActivity_ThemeChange act = gallery(R.id.setting_call_theme, 3);
        // A downloaded theme is saved in the files directory under the last part of its path.
        File local = new File(act.getFilesDir(), "ocean.jpg");
        IntentForResult started = tap(act, 1);
        // The progress dialog is closed by the time the preview starts, and the saved bytes match
        // the served file exactly.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(local.getPath(), started.intent.getStringExtra("path"));
        assertArrayEquals(Files.readAllBytes(new File(SERVED, "image/ocean.jpg").toPath()), Files.readAllBytes(local.toPath()));

        // Applying with blur stores the blurred copy, named with "_blur" before the extension, as
        // the in-call background and the original as the thumbnail.
        PreviewWallpPhoneCall preview = applyPreview(started.intent, true);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.full_image).getVisibility());
        File blurred = new File(act.getFilesDir(), "ocean_blur.jpg");
        assertEquals(blurred.getPath(), prefs().getString("inc_screen_uri", null));
        assertTrue(blurred.length() > 0);
        assertEquals(local.getPath(), prefs().getString("in_call_thumb", null));

        // Returning RESULT_OK moves the check mark from cell 0 to cell 1.
        shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK, null);
        await(() -> checked(cell(act, 1)) && !checked(cell(act, 0)) && loaded(cell(act, 1)));
        // The file is here now: the next tap previews it without a download.
        cell(act, 1).performClick();
        // Started synchronously this time, so no await is needed before reading it.
        assertEquals(local.getPath(), shadowOf(act).getNextStartedActivityForResult().intent.getStringExtra("path"));
    }

    @Test
    public void videoThemePlaysLoopingMutedAndIsApplied() throws Exception {
        grantMedia();
        CallActivity_ThemeChange act = gallery(R.id.setting_video_theme, 1);
        IntentForResult started = tap(act, 0);
        assertTrue(started.intent.getBooleanExtra("isVideo", false));
        PreviewWallpPhoneCall preview = Robolectric.buildActivity(PreviewWallpPhoneCall.class, started.intent).setup().get();
        // The preview plays the video muted, at volume 0, with the still image hidden.
        PlayerController player = preview.videoView.player;
        assertEquals(View.VISIBLE, preview.videoView.getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.full_image).getVisibility());
        assertEquals(0f, player.volume, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, player.corePlayer.playbackState.playbackState);

        // Blur is asked for, but a video is applied as it is.
        applyPreview(started.intent, true);
        // The video is stored exactly as downloaded, not blurred, under its file name in the files
        // directory.
        File local = new File(act.getFilesDir(), "waves.mp4");
        assertEquals(local.getPath(), prefs().getString("inc_screen_uri", null));
        assertArrayEquals(Files.readAllBytes(new File(SERVED, "video/waves.mp4").toPath()), Files.readAllBytes(local.toPath()));
    }

    @Test
    public void droppedDownloadShowsTheErrorAndKeepsNoPart() throws Exception {
        grantMedia();
        // Thumbs are served whole; the connection drops after the first bytes of a theme.
        HttpServer dropping = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dropping.createContext("/files/", exchange -> {
            byte[] body = Files.readAllBytes(new File(SERVED, exchange.getRequestURI().getPath().substring(7)).toPath());
            boolean thumb = exchange.getRequestURI().getPath().contains("/thumb/");
            // Thumbnails get their full length; themes are sent with length 0, which HttpServer
            // treats as chunked, so 300 bytes go out and then the exception cuts the connection.
            exchange.sendResponseHeaders(200, thumb ? body.length : 0);
            exchange.getResponseBody().write(body, 0, thumb ? body.length : 300);
            exchange.getResponseBody().flush();
            if (!thumb) throw new IOException("connection dropped");
            exchange.close();
        });
        dropping.start();
        // The cached list points at this server with one image theme; the gallery shows two cells,
        // so this cached list is the one used.
        prefs().edit().putString("response", "{\"uri\":\"http://127.0.0.1:" + dropping.getAddress().getPort()
                + "/files/\",\"imageData\":[{\"id\":1,\"path\":\"image/ocean.jpg\",\"thumb\":\"thumb/ocean.png\"}],\"videoData\":[]}").commit();
        try {
            CallActivity_ThemeChange act = gallery(R.id.setting_call_theme, 2);
            await(() -> loaded(cell(act, 1)));
            cell(act, 1).performClick();
            // Tapping the theme shows a progress dialog that must close when the download fails.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            await(() -> !progress.isShowing());
            // The failure ends with a toast, no preview and no partial "ocean.jpg" left behind.
            assertEquals("Please check your internet connection to download this theme", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(act).getNextStartedActivityForResult());
            assertFalse(new File(act.getFilesDir(), "ocean.jpg").exists());
        } finally {
            dropping.stop(0);
        }
    }

    @Test
    public void unfetchableThemeListEndsTheWait() throws Exception {
        // The list address points at a file the server does not have, so the fetch fails.
        System.setProperty(ThemeListUrl.PROPERTY, server.baseUrl() + "missing.json");
        CallActivity_ThemeChange act = fromSettings(R.id.setting_call_theme, CallActivity_ThemeChange.class);
        // The failed fetch still hides the empty layout and stores no "response".
        await(() -> act.findViewById(R.id.layout_empty).getVisibility() == View.GONE);
        assertNull(prefs().getString("response", null));
    }

    /** Stands in for the system media store: one picked item with its "_data" path (none: no such column). */
    public static class PickedMedia extends ContentProvider {
        /**
         * Path of the one row; null removes the "_data" column.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Without a path the cursor has only "_id"; MatrixCursor's row builder skips the value
            // for the absent "_data" column, so one row comes back either way.
            MatrixCursor cursor = new MatrixCursor(path == null ? new String[]{"_id"} : new String[]{"_id", "_data"});
            cursor.newRow().add("_id", 1).add("_data", path);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void ownPhotoIsPickedCopiedAndApplied() throws Exception {
        grantMedia();
        Context context = RuntimeEnvironment.getApplication();
        File picked = new File(context.getCacheDir(), "mine.png");
        // The picked file is a served PNG copied into the cache directory, whose path the provider
        // reports.
        Files.copy(new File(SERVED, "image/sunset.png").toPath(), picked.toPath());
        PickedMedia.path = picked.getPath();
        // Registers the provider under the authority used in the picked URI below.
        Robolectric.setupContentProvider(PickedMedia.class, "j10.media");

        CallActivity_ThemeChange act = gallery(R.id.setting_call_theme, 3);
        act.findViewById(R.id.btn_pick_files).performClick();
        IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Returns the picked content URI; the screen resolves it to the "_data" path and opens the
        // preview with "gallery" set to "photo".
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://j10.media/1")));
        IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("photo", started.intent.getStringExtra("gallery"));
        assertEquals(picked.getPath(), started.intent.getStringExtra("path"));

        // Without blur, the picked photo is copied into the files directory under its own name and
        // the copy becomes the in-call background, while the original is the thumbnail.
        applyPreview(started.intent, false);
        File copy = new File(context.getFilesDir(), "mine.png");
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(copy.getPath(), prefs().getString("inc_screen_uri", null));
        assertEquals(picked.getPath(), prefs().getString("in_call_thumb", null));
    }

    @Test
    public void pickedPhotoOrVideoWithoutAPathIsRefusedWithAToast() throws Exception {
        grantMedia();
        PickedMedia.path = null;
        Robolectric.setupContentProvider(PickedMedia.class, "j10.media");
        int[][] galleries = {{R.id.setting_call_theme, 3}, {R.id.setting_video_theme, 1}};
        for (int[] g : galleries) {
            CallActivity_ThemeChange act = gallery(g[0], g[1]);
            act.findViewById(R.id.btn_pick_files).performClick();
            IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
            // Pops the plain started entry that matches the pick request.
            shadowOf(act).getNextStartedActivity();
            shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://j10.media/1")));
            // With no "_data" column the path cannot be read, so both galleries toast, start no
            // preview and stay open.
            assertEquals("Could not read this file", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(act).getNextStartedActivityForResult());
            assertFalse(act.isFinishing());
        }
    }
}
