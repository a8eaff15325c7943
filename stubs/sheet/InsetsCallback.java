// Stand-in for Material BottomSheetDialog.EdgeToEdgeCallback (library not available here).
package sheet;

import android.view.View;
import android.view.Window;

import views.InsetsState;

public class InsetsCallback {
    public InsetsCallback(View sheet, InsetsState insets) {
    }

    /**
     * Does nothing; Material's callback adjusts the sheet's padding and status bar.
     */
    public void attach(Window window) {
    }
}
