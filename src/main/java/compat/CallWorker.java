/*
 * Runs synchronously on the calling thread: it reads the caller from the contacts provider through
 * RequestHelper.forCall, sets the state label, then runs a CallNotificationTask inline.
 */
package compat;

import android.telecom.Call;

import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import app.call.utils.CallUtils;
import app.dialer.CallNotificationTask;
import model.CallWrapper;
import requests.RequestHelper;

/**
 * Worker-thread job that looks up the caller of a call and posts (or, for an ended call, removes)
 * the ongoing-call notification for it.
 */
public final class CallWorker implements Runnable {
    public final CallService service;
    public final CallWrapper wrapper;
    public final int kind;

    public CallWorker(CallService service, CallWrapper wrapper, int kind, boolean unused) {
        this.service = service;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        Call call = wrapper.call;
        // No Call means nothing to look up, so no notification is posted or removed.
        if (call == null) {
            return;
        }
        RequestHelper info = RequestHelper.forCall(service, call);
        // The state is read after the contact lookup, so the text matches the call as it is now.
        info.text = CallUtils.stateLabel(call.getState());
        // run is called directly, so the notification work finishes on this worker thread before
        // run returns.
        new CallNotificationTask(service, info, call, false).run();
    }
}
