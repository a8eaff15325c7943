// Stand-in for AndroidX ResourcesCompat.getColor (library not available here).
package compat;

import android.content.res.Resources;

public final class ResourceColors {
    public static int getColor(Resources resources, int colorRes, Resources.Theme theme) {
        // No pre-API-23 fallback, unlike ResourcesCompat.
        return resources.getColor(colorRes, theme);
    }
}
