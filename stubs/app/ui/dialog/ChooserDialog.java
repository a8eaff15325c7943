// Stand-in for Material BottomSheetDialog (library not available here): a real Dialog whose window sits full width at the bottom of the screen.
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.InsetsCallback;

public class ChooserDialog extends Dialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public InsetsCallback insetsCallback;
    public View container;

    public ChooserDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(View view) {
        // Unlike BottomSheetDialog, the view becomes the window content directly, with no sheet
        // container for behavior to drive.
        super.setContentView(view);
        container = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
