/*
 * Stateless, so one shared INSTANCE serves every caller; each run notifies the observers of the
 * call-log content URI.
 */
package refresh;

import android.provider.CallLog;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;

/**
 * Run when the post-call screen closes: tells the call-log observers (the recents lists) to
 * reload, so the call just ended shows up.
 */
public final class RefreshRunnable implements Runnable {
    public static final Runnable INSTANCE = new RefreshRunnable();

    private RefreshRunnable() {
    }

    @Override
    public void run() {
        CallingApplication app = CallingApplication.instance;
        // Until the application object has set instance, run does nothing.
        if (app != null) {
            // A null observer argument skips no one, so every registered observer is notified.
            app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        }
    }
}
