// Stand-in for Material TextAppearanceFontCallback (library not available here).
package typefaces;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void applyFontTypeface(Typeface typeface);
}
