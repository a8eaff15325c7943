/*
 * Application subclass that prepares process-wide state at startup. attachBaseContext hands the
 * base context to the framework and runs ContextInstaller.install. onCreate then records the first
 * launch time, calls MobileAds, swaps a fresh InitStatus into ProviderHolder and fills the
 * PreferenceUtils singleton once. It also publishes the static instance, applies the saved theme,
 * stores a default background path and copies the bgscreen.webp asset into internal storage. Any
 * exception in onCreate is rethrown unchecked, so a failing step stops the app from starting.
 */
package com.jalleRen.Phone.Dialer.iOS.PhoneDialer;

import app.consent.ResultLogger;

import provider.ProviderHolder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.preference.PreferenceManager;

import dex.ContextInstaller;

import com.google.android.gms.ads.MobileAds;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import ui.ThemeController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import ads.InitStatus;

public class CallingApplication extends Application {
    /**
     * Null until onCreate assigns it, so code that runs earlier must not use it.
     */
    public static CallingApplication instance;


    /**
     * Static flag that the referrer receiver reads.
     */
    public static Boolean referrerChecked = false;
    public CallService callService;


    /**
     * Returns true only when the active network has been validated; with no active network the
     * capabilities are null and the result is false. getActiveNetwork needs API 23 and the
     * network-state permission.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public final void attachBase(Context base) {
        // Must run before anything uses this context, because the Application has no base context
        // until it is attached.
        super.attachBaseContext(base);
        ContextInstaller.install(this);

    }
    @Override
    public final void attachBaseContext(Context base) {
        attachBase(base);
        ContextInstaller.install(this);

    }
    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // Initialize a Date object
            Date firstLaunch = new Date();

// Get the shared preferences
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

// Check the key existence, and trying to save the date if does not exist
            if (!preferences.contains("FIRST_LAUNCH")) {
                // The key is written only when absent, so it keeps the time of the very first
                // launch, in milliseconds since the epoch.
                preferences.edit().putLong("FIRST_LAUNCH", firstLaunch.getTime()).apply();
            }
            MobileAds.a(this, new ResultLogger(0)
            );
            InitStatus initStatus = new InitStatus(new ArrayList<>());
            // Swap in the new status under the holder's lock
            ProviderHolder holder = ProviderHolder.getInstance();
            // The swap happens under holder.lock so other users of the holder see either the old
            // or the new status, never a half-done change.
            synchronized (holder.lock) {
                InitStatus previous = holder.initStatus;
                holder.initStatus = initStatus;
                if (holder.service != null) {
                    // Calling getClass only forces a NullPointerException if a service is set
                    // while there was no previous status.
                    previous.getClass();
                }
            }

            // Set up the shared preference helper once
            com.bumptech.glide.manager.PreferenceUtils prefsManager = com.bumptech.glide.manager.PreferenceUtils.getInstance();
            // ready is set only after preferences and editor are assigned, so the helper never sees ready true without
            // its preferences.
            if (!prefsManager.ready) {
                SharedPreferences utilsPreferences = getSharedPreferences("PreferenceUtils", Context.MODE_PRIVATE);
                prefsManager.preferences = utilsPreferences;
                prefsManager.editor = utilsPreferences.edit();
                prefsManager.ready = true;
            }


            // Published here, after the provider and preference setup, so readers of instance find
            // those already in place.
            instance = this;
            SharedPreferences sharedPreferences = this.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            // The default depends on the platform: below Android 10 (Q) it is 101, from Q on it is
            // 100. For example, on API 28 with nothing saved, 101 leads to applyTheme(1). Any
            // value other than 100, 101 or 102 leaves the theme unchanged.
            int defValue = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? 101 : 100;
            int selectedTheme = sharedPreferences.getInt("systemTheme", defValue);
            if (selectedTheme == 100) {
                ThemeController.applyTheme(-1);
            } else if (selectedTheme == 101) {
                ThemeController.applyTheme(1);
            } else if (selectedTheme == 102) {
                ThemeController.applyTheme(2);
            }

            {
                SharedPreferences prefs = getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                String thumbPath = prefs.getString("in_call_thumb", null);


                // Both keys get the same internal-storage path, and only when in_call_thumb is
                // missing, so a path saved earlier is kept; commit writes synchronously.
                if (thumbPath == null) {
                    String path = new File(getFilesDir(), "bgscreen.webp").getAbsolutePath();

                    editor.putString("inc_screen_uri", path);
                    editor.commit();
                    editor.putString("in_call_thumb", path);
                    editor.commit();
                }
            }

            File file = new File(this.getFilesDir(), "bgscreen.webp");

            // The asset is copied when the file is missing or canExecute returns false. The loop
            // copies 1024-byte chunks until read returns 0 or -1.
            if (!file.exists() || !file.canExecute()) {
                try {
                    InputStream input = getApplicationContext().getAssets().open("bgscreen.webp");
                    FileOutputStream output = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                    input.close();
                    output.close();
                } catch (IOException e) {
                    // An IOException is only printed, so a failed copy does not stop startup,
                    // unlike the outer catch.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
