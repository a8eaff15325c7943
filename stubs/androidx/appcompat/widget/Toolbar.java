// Stand-in for AppCompat Toolbar (library not available here): the framework Toolbar plus the expanded-item and menu-host fields the library branches read.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.CopyOnWriteArrayList;

import widget.ExpandedItemHolder;

public class Toolbar extends android.widget.Toolbar {
    public static final class MenuHost {
        public final CopyOnWriteArrayList<androidx.fragment.app.A_2> b = new CopyOnWriteArrayList<>();
    }

    public final MenuHost W = new MenuHost();
    public ExpandedItemHolder e0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
