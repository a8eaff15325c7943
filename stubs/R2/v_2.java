// Stand-in for Google Mobile Ads Preconditions (renamed; SDK not available here): c(message) checks for the main thread.
package R2;

import android.os.Looper;

public final class v_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
