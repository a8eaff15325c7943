/*
 * Handles the removal side of the ongoing-call notification. It keeps the call the notification
 * shows and removes the notification by its fixed id, either at once or from a delayed main-thread
 * check that posts a CallNotificationTask built on this helper. update fills the context and
 * preferences lazily from the application instance, so a helper that starts with a null context
 * still works once the application exists.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import app.dialer.CallNotificationTask;
import app.telecom.CallHolder;
import calllog.CallEntry;
import prefs.AppSetIdState;

/**
 * CallService's notification state: the call shown in the ongoing-call notification (4243), the
 * last missed-call entry that the notification actions call back or message, and the app
 * preferences that hold the missed-call count.
 */
public final class NotificationHelper {
    /**
     * Posting and cancelling must use this same id, so every cancel here targets that one
     * notification.
     */
    public static final int CALL_NOTIFICATION_ID = 4243;

    public CallHolder notifiedCall;
    public Context context;
    public CallEntry lastEntry;
    public AppSetIdState store;

    /**
     * Bound to the main looper, so the delayed checks run on the UI thread whichever thread
     * schedules them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so removeCallbacks drops every pending 1 s and 3 s check at once.
     */
    private final Runnable cancelIfEnded = new CallNotificationTask(this);

    public NotificationHelper(Context context) {
        this.context = context;
        this.store = new AppSetIdState(context, 2);
    }

    /** Removes the call notification and any pending check on it. */
    public void cancelAllNotifications() {
        handler.removeCallbacks(cancelIfEnded);
        cancelNotification();
    }

    /** Removes the call notification. */
    public void cancelNotification() {
        Context ctx = context();
        if (ctx != null) {
            ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(CALL_NOTIFICATION_ID);
        }
    }

    /**
     * Checks again after 3 s. The notification is posted from a worker thread, so it can land
     * after its call has gone.
     */
    public void scheduleSecondaryCancel() {
        // Both schedules post the same runnable; both can be pending together, and each runs once.
        handler.postDelayed(cancelIfEnded, 3000L);
    }

    /** Checks after 1 s that the notified call is still there, and removes the notification if not. */
    public void scheduleCancelNotification() {
        handler.postDelayed(cancelIfEnded, 1000L);
    }

    /** Makes sure the context and the preferences are there before they are used. */
    public void update() {
        if (context == null) {
            context = CallingApplication.instance;
        }
        if (store == null && context != null) {
            store = new AppSetIdState(context, 2);
        }
    }

    private Context context() {
        update();
        return context;
    }

    /** Removes the call notification once the call it shows has ended (CallNotificationTask 2). */
    public void cancelIfCallEnded() {
        Call call = notifiedCall == null ? null : notifiedCall.call;
        CallService service = CallingApplication.instance == null ? null : CallingApplication.instance.callService;
        // Ended means no call is held, the call is disconnecting or disconnected, or the service
        // no longer lists it; without a service, only the state decides.
        boolean ended = call == null || call.getState() == Call.STATE_DISCONNECTED
                || call.getState() == Call.STATE_DISCONNECTING
                || (service != null && !service.getCalls().contains(call));
        if (ended) {
            cancelNotification();
        }
    }
}
