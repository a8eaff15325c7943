/*
 * Holds one incoming call and rejects it on complete; a missing call makes complete do nothing.
 */
package controls;

import android.content.Context;
import android.telecom.Call;

/**
 * Completes an incoming call from the "reply with message" and "remind me" choosers: the call is
 * rejected, with the chosen text message when there is one.
 */
public final class CallActionController {
    public Call call;
    public Context context;

    public CallActionController(Call call, Context context) {
        this.call = call;
        this.context = context;
    }

    public void complete(String replyOrNull) {
        if (call == null) {
            return;
        }
        // A null reply rejects without a message; any non-null reply, even an empty one, is sent
        // as the message.
        call.reject(replyOrNull != null, replyOrNull);
    }
}
