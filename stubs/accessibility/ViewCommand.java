// Stand-in for AndroidX AccessibilityViewCommand (library not available here).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean swipeDismissView(View view);
}
