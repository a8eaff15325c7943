/*
 * Immutable holder; CallWorker.run returns without work when call is null.
 */
package model;

import android.telecom.Call;

/**
 * The call handed to a CallWorker.
 */
public final class CallWrapper {
    public final Call call;

    public CallWrapper(Call call) {
        this.call = call;
    }
}
