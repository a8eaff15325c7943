// Stand-in for WorkManager Logger (library not available here): writes to android.util.Log.
package z0;

import android.util.Log;

public class m_2 {
    private static m_2 instance;

    public static synchronized m_2 c() {
        if (instance == null) {
            instance = new m_2();
        }
        return instance;
    }

    public void a(String tag, String message) {
        // Always writes at debug level, whereas WorkManager's default logger drops debug messages
        // unless its minimum level is lowered.
        Log.d(tag, message);
    }

    public void f(String tag, String message) {
        Log.w(tag, message);
    }

    public void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
