// Stand-in for the User Messaging Platform consent-info update (SDK not available here): succeeds with consent not required.
package tasks;

import android.app.Activity;

import results.ResultCallback;
import userconsent.ConsentUpdater;
import userconsent.InfoUpdateListener;
import userconsent.MainThread;

public final class ConsentTask implements Runnable {
    private final ConsentUpdater updater;
    private final InfoUpdateListener successListener;

    public ConsentTask(ConsentUpdater updater, Activity activity, ResultCallback params, InfoUpdateListener successListener,
            I3.b_2 failureListener, int kind, boolean unused) {
        this.updater = updater;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        // Always stores 1 and succeeds; the real update asks a server and can fail.
        updater.store.b.edit().putInt("consent_status", 1).apply();
        MainThread.handler.post(successListener::onConsentInfoUpdateSuccess);
    }
}
