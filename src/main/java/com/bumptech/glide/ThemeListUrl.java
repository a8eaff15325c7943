/*
 * Finds the address of the call-screen theme list by checking two sources in order. A non-empty
 * system property wins; otherwise the value comes from the app's private preferences, reached
 * through the application instance. It returns null when neither source holds a value, or when
 * there is no application instance to read preferences from.
 */
package com.bumptech.glide;

import android.content.Context;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;

/**
 * App helper (not part of Glide): the address of the
 * call-screen theme list. It is a setting, read from the system property
 * {@value #PROPERTY} or, when that is unset, from the app preference {@value #PREF_KEY}.
 * Null when neither is set; the theme gallery then stays empty.
 */
public class ThemeListUrl {
    public static final String PROPERTY = "phonedialer.theme_list_url";
    public static final String PREF_KEY = "theme_list_url";

    public static String read() {
        String url = System.getProperty(PROPERTY);
        // An empty property counts as unset, so an empty string falls through to the preference
        // lookup.
        if (url != null && !url.isEmpty()) {
            return url;
        }
        Context context = CallingApplication.instance;
        if (context == null) {
            return null;
        }
        // getString returns its default of null when the key was never stored.
        return context.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", Context.MODE_PRIVATE)
                .getString(PREF_KEY, null);
    }
}
