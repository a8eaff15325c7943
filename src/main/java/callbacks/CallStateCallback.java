/*
 * Each state change of a call leads to three steps. The ringing flash is stopped, listeners of
 * update_call_list receive the call, and a CallWorker on a new thread refreshes the notification.
 */
package callbacks;

import android.telecom.Call;

import com.google.android.gms.internal.ads.xo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import app.call.utils.CallUtils;
import compat.CallWorker;
import model.CallWrapper;

/**
 * Follows the state of every call CallService tracks: stops the ringing flash once a call stops
 * ringing, tells the call screen to refresh, and updates the ongoing-call notification.
 */
public final class CallStateCallback extends Call.Callback {
    public final CallService service;

    public CallStateCallback(CallService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(Call call, int state) {
        // Any state other than ringing stops the flash, but only when the service has it recorded
        // as on, so repeated callbacks do not stop it twice.
        if (state != Call.STATE_RINGING && service.ledFlashed) {
            xo.a(service).b(0);
            service.ledFlashed = false;
        }
        LiveEventBus.get("update_call_list").post(call);
        // The notification follows the call in front; with no call left it is removed for this one.
        Call shown = CallUtils.getPrimaryCall(service);
        // A new thread per change keeps notification work off the thread that delivers call
        // callbacks.
        new Thread(new CallWorker(service, new CallWrapper(shown != null ? shown : call), 28, false)).start();
    }
}
