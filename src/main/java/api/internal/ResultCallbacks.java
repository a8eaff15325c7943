package api.internal;

import common.ConnectionOutcome;

/**
 * Single-method callback that receives a ConnectionOutcome.
 */
public interface ResultCallbacks {
    void deliverResult(ConnectionOutcome outcome);
}
