// Stand-in for Material CollapsingTextHelper (library not available here).
package text;

import android.graphics.Typeface;

public abstract class TextLayoutHelper {
    // true when the typeface changed
    public abstract boolean applyTypeface(Typeface typeface);

    public abstract void recalculate(boolean force);
}
