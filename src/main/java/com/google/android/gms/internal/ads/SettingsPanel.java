/*
 * Wires the settings rows of the tab screen to their actions. The constructor finds each row and
 * gives it a MenuClickListener carrying the row's position as its mode. That listener calls back
 * into this panel, for example openDefaultAppSetting for mode 0. The fields are typed Object, so
 * methods cast activity back before use.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.DefaultDialerCheck;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallActivity.DefultPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import app.dialer.ui.MenuClickListener;

/**
 * Settings tab of TabScreenPhoneCall (the app's class, despite the package). Each row gets a
 * MenuClickListener whose mode picks the action: 0 default phone app, 1 block list, 2 call
 * theme, 3 video theme, 4 call button, 5 share, 6 rate, 7 more apps, 8 privacy policy, 9 SIM
 * accounts. Modes 10 and 11 (unknownAction()) belong to no known row.
 */
public final class SettingsPanel {

    /** The TabScreenPhoneCall. */
    public final Object activity;
    /** The settings panel (RelativeLayout). */
    public final Object panel;

    /**
     * Every id in rows must exist in the activity's layout, or findViewById returns null and
     * setOnClickListener throws.
     */
    public SettingsPanel(TabScreenPhoneCall activity) {
        this.activity = activity;
        this.panel = activity.findViewById(R.id.settingMainLay);
        // The position in this array is the mode, so reordering the ids changes which action each
        // row triggers; for example, setting_share is at index 5 and so gets mode 5.
        int[] rows = {
                R.id.setting_default_app, R.id.setting_block_list, R.id.setting_call_theme,
                R.id.setting_video_theme, R.id.setting_call_button, R.id.setting_share,
                R.id.setting_rate, R.id.setting_more_apps, R.id.setting_privacy,
                R.id.setting_change_sim
        };
        for (int mode = 0; mode < rows.length; mode++) {
            activity.findViewById(rows[mode]).setOnClickListener(new MenuClickListener(this, mode));
        }
    }

    /**
     * Default phone app row: asks for the dialer role when this app does not hold it yet.
     */
    public void openDefaultAppSetting() {
        TabScreenPhoneCall activity = (TabScreenPhoneCall) this.activity;
        // When the app already holds the dialer role, no screen is opened and a toast reports that
        // instead.
        if (!DefaultDialerCheck.isDefaultDialer(activity)) {
            activity.startActivity(new Intent(activity, DefultPhoneCall.class));
        } else {
            Toast.makeText(activity, "This app is already your default phone app.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by MenuClickListener modes 10 and 11. Nothing in the app's code tells what it did, so
     * it does nothing.
     */
    public void unknownAction() {
    }
}
