// Stand-in for the AndroidX font-request "typeface retrieved" Runnable (library not available here): does nothing when run, as the presenter does not provide its callback.
package dispatch;

import android.graphics.Typeface;

public final class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object callback, int kind, Typeface typeface) {
    }

    /**
     * The AndroidX runnable passes the typeface, or the failure reason, to the callback.
     */
    @Override
    public void run() {
    }
}
