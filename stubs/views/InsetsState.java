// Stand-in for AndroidX WindowInsetsCompat (library not available here).
package views;

import android.view.WindowInsets;

import java.util.Objects;

public class InsetsState {
    public final InsetsImpl impl;

    public InsetsState(InsetsImpl impl) {
        this.impl = impl;
    }

    public int getTopInset() {
        return impl.insets == null ? 0 : impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsState && Objects.equals(((InsetsState) o).impl.insets, impl.insets);
    }
}
