// Stand-in for AppCompat AlertDialog (library not available here): a real AlertDialog that also shows controller.view when one is set before show().
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class AppDialog extends AlertDialog {
    public final DialogController controller = new DialogController();

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
        controller.dialogInterface = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (controller.view != null) {
            setView(controller.view);
        }
        super.onCreate(savedInstanceState);
    }
}
