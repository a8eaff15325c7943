// Stand-in for AndroidX WindowInsetsCompat.Impl (library not available here): wraps the platform WindowInsets.
package views;

import android.view.WindowInsets;

public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    @SuppressWarnings("deprecation")
    public InsetsState consumeSystemInsets() {
        return new InsetsState(new InsetsImpl(insets == null ? null : insets.consumeSystemWindowInsets()));
    }

    @SuppressWarnings("deprecation")
    public boolean isConsumed() {
        return insets == null || insets.isConsumed();
    }
}
