// Stand-in for CoordinatorLayout (library not available here): a FrameLayout with the insets fields the library branches read.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import views.InsetsState;

public class CoordinatorLayout extends FrameLayout {
    public InsetsState D;
    public boolean E_3;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
