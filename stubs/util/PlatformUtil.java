// Stand-in for ExoPlayer Util (library not available here).
package util;

import android.os.Build;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    public static float constrain(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
