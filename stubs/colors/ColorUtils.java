// Stand-in for AndroidX ContextCompat.getColor (library not available here): the colour from the context's resources and theme.
package colors;

import android.content.Context;

public final class ColorUtils {
    public static int getColor(Context context, int colorRes) {
        // This calls Context.getColor, added in API 23, on every level, while ContextCompat falls
        // back to Resources.getColor below that level.
        return context.getColor(colorRes);
    }
}
