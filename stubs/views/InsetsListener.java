// Stand-in for AndroidX OnApplyWindowInsetsListener (library not available here).
package views;

import android.view.View;

public interface InsetsListener {
    InsetsState onApplyWindowInsets(View view, InsetsState insets);
}
