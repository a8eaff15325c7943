// Stand-in for AndroidX HandlerCompat.createAsync (library not available here).
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        // Needs API 28, while HandlerCompat.createAsync also serves older releases.
        return Handler.createAsync(looper);
    }
}
