// Stand-in for an unidentified theme helper (library not available here): applies a style to the context's theme.
package theme;

import android.content.Context;

public final class ThemeApplier {
    public static void apply(Context context, int styleRes) {
        context.getTheme().applyStyle(styleRes, true);
    }
}
