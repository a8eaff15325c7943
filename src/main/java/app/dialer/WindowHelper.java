/*
 * Static wrappers around platform calls: letting an activity show over the lock screen and turn
 * the screen on, and building a class loader for a given library path.
 */
package app.dialer;

import android.app.Activity;

import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;

import dalvik.system.DelegateLastClassLoader;

public abstract class WindowHelper {

    public static void showWhenLocked(PrenetPhoneCall activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(PrenetPhoneCall activity) {
        activity.setTurnScreenOn(true);
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void noop() {
    }

    /**
     * A DelegateLastClassLoader searches the library path before asking the parent, so classes
     * there take precedence over same-named ones in the parent.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String library) {
        return new DelegateLastClassLoader(library, parent);
    }

}
