package com.bumptech.glide.manager;

import android.content.SharedPreferences;

/**
 * The app's PreferenceUtils singleton on the "PreferenceUtils" preferences file.
 * CallingApplication fills it once at start.
 */
public final class n_2 {
    private static final n_2 instance = new n_2();

    /** True once s and t are set. */
    public boolean r;
    public SharedPreferences.Editor s;
    public SharedPreferences t;

    private n_2() {
    }

    public static n_2 c() {
        return instance;
    }
}
