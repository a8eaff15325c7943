// Stand-in for AppCompat ActionMenuView (library not available here): a LinearLayout with its item-click listener (P) and menu callback (K).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import actions.ActionListener;
import menu.MenuModelCallback;

public class ActionMenuView extends LinearLayout {
    public ActionListener P;
    public MenuModelCallback K;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
