// Stand-in for AndroidX TextViewCompat's API-27 auto-size call (library not available here).
package textsize;

import android.widget.TextView;

public final class AutoSizeApi27 {
    public static void setAutoSizeUniform(TextView view, int minTextSize, int maxTextSize, int stepGranularity, int unit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, unit);
    }
}
