// Stand-in for AndroidX MultiDex (library not available here): ART (API 21+) loads every dex file itself, so install has nothing to do.
package dex;

import android.content.Context;

public final class ContextInstaller {
    public static void install(Context context) {
    }
}
