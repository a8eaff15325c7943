package api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Message has the form "code: message". When message is null, the message ends with ": ".
 */
public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.code + ": " + (status.message == null ? "" : status.message));
        this.status = status;
    }
}
