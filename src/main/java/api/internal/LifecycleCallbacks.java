/*
 * Callbacks for a connection being established or suspended with a cause code.
 */
package api.internal;

public interface LifecycleCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
