/*
 * Switches a window between laying its content inside the system bars and laying it behind them.
 * API 30 and later use the window's own call. Older releases add or clear three layout flags on
 * the decor view.
 */
package a;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Window helper used when the consent form dialog is shown (androidx WindowCompat).
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * setDecorFitsSystemWindows: with false the content is laid out behind the system bars.
     */
    public static void C(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decorView.getSystemUiVisibility();
        // Only the three layout bits change: they are masked out or or-ed into the current value,
        // so the other visibility bits set on the decor view are kept.
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
