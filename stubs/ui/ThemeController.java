// Stand-in for AndroidX AppCompatDelegate night mode (library not available here): the app-wide mode that ObserverHost screens apply on creation.
package ui;

import android.content.res.Configuration;
import android.util.Log;

public final class ThemeController {
    private static volatile int nightMode = -1;

    // -1 follows the system, 1 is always light, 2 is always dark (AppCompatDelegate values).
    public static void applyTheme(int mode) {
        // Mode 3 is rejected here; AppCompat also accepts 3, following battery saver.
        if (mode != -1 && mode != 1 && mode != 2) {
            Log.d("ThemeController", "applyTheme: unsupported mode " + mode);
            return;
        }
        nightMode = mode;
    }

    public static int nightModeBits() {
        switch (nightMode) {
            case 1:
                return Configuration.UI_MODE_NIGHT_NO;
            case 2:
                return Configuration.UI_MODE_NIGHT_YES;
            default:
                return 0;
        }
    }
}
