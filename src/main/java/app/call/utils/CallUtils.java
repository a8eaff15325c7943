/*
 * Reads the bound in-call service's calls through the application object and picks among them. The
 * choices are a foreground call, a held call, or a primary call, where a ringing call comes first.
 * endCall and the keypad's end key act on that primary call.
 */
package app.call.utils;

import android.content.Context;
import android.telecom.Call;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls of the in-call service and which of them is in front.
 */
public final class CallUtils {

    private CallUtils() {
    }

    /** The service's calls; empty while the in-call service is not bound. */
    public static List<Call> getCalls(Context context) {
        // The service is read from the application on every call, so a service bound or unbound
        // since the last lookup is noticed.
        CallService service = ((CallingApplication) context.getApplicationContext()).callService;
        if (service == null) {
            return new ArrayList<>();
        }
        // Copied so callers work on a snapshot while the service adds or removes calls.
        return new ArrayList<>(service.getCalls());
    }

    /**
     * The first call that is neither on hold nor ending, or null. The calls inside a conference
     * are listed too; they are left out here, as the conference stands for them.
     */
    public static Call getForegroundCall(List<Call> calls) {
        for (Call call : calls) {
            int state = call.getState();
            // Example: an active call plus a held one gives the active call. A lone dialing call
            // also qualifies, since only hold and the two ending states are excluded.
            if (call.getParent() == null && state != Call.STATE_HOLDING && state != Call.STATE_DISCONNECTING
                    && state != Call.STATE_DISCONNECTED) {
                return call;
            }
        }
        return null;
    }

    /** The first call on hold (not one inside a conference), or null. */
    public static Call getBackgroundCall(List<Call> calls) {
        for (Call call : calls) {
            if (call.getParent() == null && call.getState() == Call.STATE_HOLDING) {
                return call;
            }
        }
        return null;
    }

    /**
     * A ringing call (so a waiting call can be answered), else the foreground call, else the held
     * call, else any call; null when there is none.
     */
    public static Call getPrimaryCall(Context context) {
        List<Call> calls = getCalls(context);
        for (Call ringing : calls) {
            if (ringing.getState() == Call.STATE_RINGING) {
                return ringing;
            }
        }
        Call call = getForegroundCall(calls);
        if (call == null) {
            call = getBackgroundCall(calls);
        }
        // Reached only when every call is ending or sits inside a conference; the first call in
        // the list is then returned, whatever its state.
        if (call == null && !calls.isEmpty()) {
            call = calls.get(0);
        }
        return call;
    }

    /** Rejects the primary call while it rings, otherwise hangs it up. */
    public static void endCall(PrenetPhoneCall activity) {
        Call call = getPrimaryCall(activity.getApplicationContext());
        // With no call at all, the activity is finished instead.
        if (call == null) {
            activity.finish();
            return;
        }
        if (call.getState() == Call.STATE_RINGING) {
            // reject(false, null) declines the call without sending a text message.
            call.reject(false, null);
        } else {
            // Covers every other state, including held and dialing calls.
            call.disconnect();
        }
    }

    /** The status line shown for a call state. */
    public static String stateLabel(int state) {
        // Any state not listed here, such as active or an unknown value, falls through to "Ongoing
        // call".
        switch (state) {
            case Call.STATE_RINGING:
                return "Incoming call";
            case Call.STATE_NEW:
            case Call.STATE_CONNECTING:
            case Call.STATE_DIALING:
            case Call.STATE_PULLING_CALL:
            case Call.STATE_SELECT_PHONE_ACCOUNT:
                // The label ends with a single ellipsis character, not three dots.
                return "Calling\u2026";
            case Call.STATE_HOLDING:
                return "On hold";
            case Call.STATE_DISCONNECTING:
            case Call.STATE_DISCONNECTED:
                return "Call ended";
            default:
                return "Ongoing call";
        }
    }

    /** The end-call key under the in-call keypad. */
    public static void endCallFromKeypad(PrenetPhoneCall activity) {
        // Takes the same path as the main end-call button.
        endCall(activity);
    }
}
