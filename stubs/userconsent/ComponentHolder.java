// Stand-in for the User Messaging Platform ConsentInformation (SDK not available here): lock, update flag, updater and store (a).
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
}
