/*
 * The constructor opens one private SharedPreferences file and one Editor. The same preferences
 * object is stored in preferences, prefs and second, and the same editor in editor and first.
 * getString and getValue both read through preferences; kind is only stored.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (kind 2), the file "com.jalleRen.Phone.Dialer.iOS.PhoneDialer". Readers
 * use the preferences under the names preferences, prefs and second, and the editor under editor
 * and first. fallback is the secondary source of the app-set-ID role (set by its user).
 */
public class AppSetIdState {
    public static final String PREFS_NAME = "com.jalleRen.Phone.Dialer.iOS.PhoneDialer";

    public final int kind;
    public Object preferences;
    public Object prefs;
    public Object editor;
    public Object first;
    public Object second;
    public Object fallback;

    public AppSetIdState(Context context, int kind) {
        this.kind = kind;
        SharedPreferences shared = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        this.preferences = shared;
        this.prefs = shared;
        this.second = shared;
        // Because these fields alias one Editor created once, edits made through editor and
        // through first collect in the same pending batch.
        this.editor = edit;
        this.first = edit;
    }

    /** The stored string for key, or null when there is none. */
    public String getString(String key) {
        // preferences is typed Object, so this cast throws ClassCastException if it is ever
        // reassigned to anything other than SharedPreferences.
        return ((SharedPreferences) preferences).getString(key, null);
    }

    /** Same lookup as getString. */
    public String getValue(String key) {
        return getString(key);
    }
}
