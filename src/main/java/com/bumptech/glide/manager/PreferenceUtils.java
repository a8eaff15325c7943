/*
 * Holds one shared object whose public editor and preferences fields stay null until outside code
 * fills them. Callers should check ready before using either field.
 */
package com.bumptech.glide.manager;

import android.content.SharedPreferences;

/**
 * The app's PreferenceUtils singleton on the "PreferenceUtils" preferences file.
 * CallingApplication fills it once at start.
 */
public final class PreferenceUtils {
    /**
     * The object is created when the class loads, so getInstance never returns null, although its
     * fields may still be empty.
     */
    private static final PreferenceUtils instance = new PreferenceUtils();

    /** True once editor and preferences are set. */
    public boolean ready;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    private PreferenceUtils() {
    }

    public static PreferenceUtils getInstance() {
        return instance;
    }
}
