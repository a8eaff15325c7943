// Stand-in for the User Messaging Platform main-thread utility (SDK not available here).
package userconsent;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
