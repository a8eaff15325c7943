/*
 * Wrapper around a single Call, fixed at construction; the constructor does not reject null.
 */
package app.telecom;

import android.telecom.Call;

/**
 * Holds the call that the ongoing-call notification and its Hang Up action act on.
 */
public final class CallHolder {
    public final Call call;

    public CallHolder(Call call) {
        this.call = call;
    }
}
