// Stand-in for WorkManager SettableFuture (library not available here).
package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A CompletableFuture here, unlike WorkManager's ListenableFuture.
 */
public class SettableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setError(Throwable error) {
        return completeExceptionally(error);
    }

    public boolean i(Object value) {
        return set(value);
    }

    public boolean j(Throwable error) {
        return setError(error);
    }
}
