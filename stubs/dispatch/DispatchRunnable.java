// Stand-in for the AndroidX font-request "typeface retrieved" Runnable (library not available here): carries the typeface for its callback, which the presenter does not provide.
package dispatch;

import android.graphics.Typeface;

public final class DispatchRunnable implements Runnable {
    public final Object callback;
    public final int kind;
    public final Typeface typeface;

    public DispatchRunnable(Object callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
    }
}
