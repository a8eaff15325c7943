// Stand-in for the User Messaging Platform ConsentInformation (SDK not available here): lock, update flag, updater, store (a) and the consent status.
package userconsent;

public final class ComponentHolder {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentUpdater component;
    public final ConsentStore a;

    public ComponentHolder(ConsentUpdater component, ConsentStore store) {
        this.component = component;
        this.a = store;
    }

    /** The stored consent status; 0 (unknown) until an update has been requested. */
    public int getConsentStatus() {
        synchronized (lock) {
            if (!updateRequested) {
                return 0;
            }
        }
        return a.b.getInt("consent_status", 0);
    }
}
