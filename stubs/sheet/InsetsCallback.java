// Stand-in for Material BottomSheetDialog.EdgeToEdgeCallback (library not available here): remembers the sheet view and insets and the window it is attached to.
package sheet;

import android.view.View;
import android.view.Window;

import views.InsetsState;

public class InsetsCallback {
    public final View sheet;
    public final InsetsState insets;
    public Window window;

    public InsetsCallback(View sheet, InsetsState insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void attach(Window window) {
        this.window = window;
    }
}
