// Stand-in for AppCompat ListPopupWindow (library not available here): the popup, its handler and its resize task.
package widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class ListPopup {
    public final PopupWindow popupWindow;
    public final Handler handler;
    public final ResizePopupTask resizeTask;

    public ListPopup(PopupWindow popupWindow, Handler handler, ResizePopupTask resizeTask) {
        this.popupWindow = popupWindow;
        this.handler = handler;
        this.resizeTask = resizeTask;
    }
}
