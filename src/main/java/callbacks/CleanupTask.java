/*
 * Stateless singleton Runnable that reads the live CallService from the application and brings the
 * flash and the notification in line with the calls that remain. It does nothing when the
 * application or the service is missing.
 */
package callbacks;

import android.telecom.Call;

import com.google.android.gms.internal.ads.xo;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import java.util.List;

import app.call.utils.CallUtils;
import compat.CallWorker;
import model.CallWrapper;

/**
 * Runs after a call is removed: stops the ringing flash when nothing rings any more, and removes
 * the ongoing-call notification, or points it at the call that is left.
 */
public final class CleanupTask implements Runnable {
    public static final Runnable instance = new CleanupTask();

    private CleanupTask() {
    }

    @Override
    public void run() {
        CallingApplication app = CallingApplication.instance;
        CallService service = app == null ? null : app.callService;
        if (service == null) {
            return;
        }
        List<Call> calls = CallUtils.getCalls(service);
        boolean ringing = false;
        for (Call call : calls) {
            // OR-accumulated over all calls, so a single ringing call anywhere keeps the flash on.
            ringing |= call.getState() == Call.STATE_RINGING;
        }
        if (!ringing && service.ledFlashed) {
            xo.a(service).b(0);
            service.ledFlashed = false;
        }
        // With no calls left, the notification and any pending delayed checks are removed.
        // Otherwise the worker runs synchronously on this thread for the primary call.
        if (calls.isEmpty()) {
            if (service.notifier != null) {
                service.notifier.cancelAllNotifications();
            }
            return;
        }
        new CallWorker(service, new CallWrapper(CallUtils.getPrimaryCall(service)), 28, false).run();
    }
}
