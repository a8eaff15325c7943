// Stand-in for AppCompat ListPopupWindow.ResizePopupRunnable (library not available here).
package widget;

public interface ResizePopupTask extends Runnable {
}
