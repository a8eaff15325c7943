// Stand-in for CoordinatorLayout (library not available here): a FrameLayout with the insets fields the library branches read, and a Behavior that passes insets on unchanged.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import views.InsetsState;

public class CoordinatorLayout extends FrameLayout {
    public InsetsState D;
    public boolean E_3;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // CoordinatorLayout.Behavior: by default a behavior passes the insets on unchanged.
    public static class Behavior {
        public InsetsState onApplyWindowInsets(CoordinatorLayout parent, View child, InsetsState insets) {
            return insets;
        }
    }
}
