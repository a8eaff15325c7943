package api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Message has the form "q: r". When r is null, the message ends with ": ".
 */
public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.q + ": " + (status.r == null ? "" : status.r));
        this.status = status;
    }
}
