package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallActivity.DefultPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import app.dialer.ui.MenuClickListener;
import ui.ThemeController;

/**
 * Settings tab of TabScreenPhoneCall (the app's class, despite the package). Each row gets a
 * MenuClickListener whose mode picks the action: 0 default phone app, 1 block list, 2 call
 * theme, 3 video theme, 4 call button, 5 share, 6 rate, 7 more apps, 8 privacy policy, 9 SIM
 * accounts, 10 and 11 display mode.
 */
public final class Ei {
    public static final String PREFS_FILE = "com.jalleRen.Phone.Dialer.iOS.PhoneDialer";
    public static final String[] DISPLAY_MODES = {"System default", "Light", "Dark"};

    /** The TabScreenPhoneCall. */
    public final Object a;
    /** The settings panel (RelativeLayout). */
    public final Object n;

    public Ei(TabScreenPhoneCall activity) {
        this.a = activity;
        this.n = activity.findViewById(R.id.settingMainLay);
        int[] rows = {
                R.id.setting_default_app, R.id.setting_block_list, R.id.setting_call_theme,
                R.id.setting_video_theme, R.id.setting_call_button, R.id.setting_share,
                R.id.setting_rate, R.id.setting_more_apps, R.id.setting_privacy,
                R.id.setting_change_sim, R.id.setting_display_mode, R.id.setting_display_mode_value
        };
        for (int mode = 0; mode < rows.length; mode++) {
            activity.findViewById(rows[mode]).setOnClickListener(new MenuClickListener(this, mode));
        }
        showDisplayMode(activity, displayMode(activity.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)));
    }

    /** Stored display mode as 0 system, 1 light, 2 dark (same defaults as CallingApplication). */
    private static int displayMode(SharedPreferences prefs) {
        int defValue = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? 101 : 100;
        int mode = prefs.getInt("systemTheme", defValue) - 100;
        return mode < 0 || mode > 2 ? defValue - 100 : mode;
    }

    private static void showDisplayMode(TabScreenPhoneCall activity, int mode) {
        ((TextView) activity.findViewById(R.id.setting_display_mode_value)).setText(DISPLAY_MODES[mode]);
    }

    /**
     * Default phone app row: asks for the dialer role when this app does not hold it yet.
     */
    public void a() {
        TabScreenPhoneCall activity = (TabScreenPhoneCall) a;
        if (!c_2.o(activity)) {
            activity.startActivity(new Intent(activity, DefultPhoneCall.class));
        } else {
            Toast.makeText(activity, "This app is already your default phone app.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Display mode row: stores "systemTheme" (100 system, 101 light, 102 dark), which
     * CallingApplication applies at start, and applies it now.
     */
    public void b() {
        TabScreenPhoneCall activity = (TabScreenPhoneCall) a;
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        new AlertDialog.Builder(activity)
                .setTitle("Display mode")
                .setSingleChoiceItems(DISPLAY_MODES, displayMode(prefs), (dialog, which) -> {
                    prefs.edit().putInt("systemTheme", 100 + which).apply();
                    dialog.dismiss();
                    showDisplayMode(activity, which);
                    ThemeController.applyTheme(which == 0 ? -1 : which);
                    // Screens take the mode when created, so this one is rebuilt to show it now.
                    activity.recreate();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
