/*
 * Walks the app's start-up path under Robolectric. start puts device data in place, sets a network
 * that counts as validated and runs a local theme server, then follow opens the launch activity
 * and keeps opening whatever in-app activity the current one starts. awaitNextScreen runs the main
 * looper until such a start appears, answering the dialer-role request on the way, and save draws
 * each screen to a PNG. The walk ends at LAST_SCREEN, after MAX_SCREENS screens, or when no next
 * screen comes.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import support.DeviceData;

/**
 * Starts the app on its host as a phone's launcher would, follows each screen it opens, prints
 * its name and saves a PNG of it under target/screens/. Run by
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    /**
     * Relative to the working directory; follow creates it before the first save.
     */
    static final File SCREENS = new File("target/screens");
    /**
     * Caps the walk, so screens that keep starting one another still end the run.
     */
    static final int MAX_SCREENS = 8;
    /**
     * The walk stops here once this screen and each of its tabs are saved.
     */
    static final String LAST_SCREEN = "com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall";

    @Test
    public void start() throws Exception {
        // The phone: its contacts, call log and blocked numbers, and a working network.
        DeviceData.install(null);
        Application app = RuntimeEnvironment.getApplication(); // CallingApplication, made from the manifest
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Both capabilities are set on the active network, so checks for a working, validated
        // connection pass.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The theme server, a stand-in on this machine, and the app's setting that points at it.
        themeserver.ThemeServer themes = themeserver.ThemeServer.start(new File("stubs/themeserver/files"));
        // The list URL reaches the app only through this property, so it must be set before follow
        // starts any screen.
        System.setProperty(com.bumptech.glide.ThemeListUrl.PROPERTY, themes.listUrl());
        try {
            follow(app);
        } finally {
            // Stopped in finally, so a failing walk does not leave the server running.
            themes.stop();
        }
    }

    static void follow(Application app) throws Exception {

        SCREENS.mkdirs();
        // Null when the manifest names no launcher activity; the loop then never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            ComponentName target = next.getComponent();
            // setup() creates, starts, resumes and shows the activity, so its views are laid out
            // before any click or save.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(target.getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("screen " + n + ": " + target.getClassName());
            // The regex drops everything up to the last dot, so screen 3 of a.b.Foo gives
            // 03-Foo.png.
            String png = String.format("%02d-%s.png", n, target.getClassName().replaceAll(".*\\.", ""));
            if (target.getClassName().equals(LAST_SCREEN)) {
                settle();
                save(activity, png);
                // The user taps each of the other tabs in turn.
                String[] tabs = {"favLay", "recentLay", "contactLay", "settingLay"};
                for (String tab : tabs) {
                    // Tab ids are looked up by name at run time, from the app's own package
                    // resources.
                    activity.findViewById(app.getResources().getIdentifier(tab, "id", app.getPackageName())).performClick();
                    settle();
                    save(activity, String.format("%02d-%s-%s.png", n, "TabScreenPhoneCall", tab));
                }
                break;
            }
            // The wait comes before the save, so the picture shows the screen after its start-up
            // work has run.
            next = awaitNextScreen(app, activity);
            save(activity, png);
            // Only this screen gets a second chance: when it starts nothing on its own, clicking
            // set default leads to the role request that awaitNextScreen answers.
            if (next == null && target.getClassName().endsWith("DefultPhoneCall")) {
                // The user taps "Set as default".
                activity.findViewById(com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R.id.set_default_button).performClick();
                next = awaitNextScreen(app, activity);
            }
        }
    }

    /**
     * Runs the main looper (background work finishes on its own) for up to 3 s until the app starts
     * an activity of its own; answers a default-dialer role request as the system dialog does when
     * the user accepts. Returns the started activity's intent, or null.
     */
    static Intent awaitNextScreen(Application app, Activity activity) throws InterruptedException {
        // Wall-clock deadline, because background threads run in real time while the looper is
        // idled by hand.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                // The sleep gives background threads time to post their results before the next
                // idle.
                Thread.sleep(20);
            } else if (RoleManager.ACTION_REQUEST_ROLE.equals(started.getAction())) {
                System.out.println("  role request answered: RESULT_OK");
                // The role is marked held before the result is delivered, so code that checks the
                // role on RESULT_OK finds it.
                shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
                shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
            } else if (started.getComponent() != null
                    && started.getComponent().getPackageName().equals(app.getPackageName())) {
                // Runs work posted while the new activity was requested, before the caller saves
                // the current screen.
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            } else {
                // Starts into other packages are logged and skipped, and the wait goes on until
                // the deadline.
                System.out.println("  started outside the app: " + started);
            }
        }
        return null;
    }

    /** Lets the screen's posted and background work (loads, ad answers) finish. */
    static void settle() throws InterruptedException {
        // About half a second in all: 25 rounds of idling the looper and sleeping 20 ms.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window never laid out has no size, and createBitmap throws on a zero width or height,
        // so such a screen is skipped without an image.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + new File(SCREENS, name));
    }
}
