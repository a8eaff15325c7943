// Stand-in for the AndroidX font-request result (library not available here): status 0 means typeface is set.
package typefaces;

import android.graphics.Typeface;

public final class FontResult {
    public final int status;
    public final Typeface typeface;

    public FontResult(int status, Typeface typeface) {
        this.status = status;
        this.typeface = typeface;
    }
}
