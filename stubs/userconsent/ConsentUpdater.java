// Stand-in for the User Messaging Platform consent-info updater (SDK not available here): its executor runs tasks on the main looper.
package userconsent;

import java.util.concurrent.Executor;

public final class ConsentUpdater {
    public final Executor executor;
    public final ConsentStore store;

    public ConsentUpdater(Executor executor, ConsentStore store) {
        this.executor = executor;
        this.store = store;
    }
}
