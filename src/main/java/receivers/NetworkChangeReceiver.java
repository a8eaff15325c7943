/*
 * Ignores the intent's contents and calls host.refresh on every broadcast it receives, so each
 * delivered action triggers one refresh.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.observer.Refreshable;

/**
 * Registered at runtime for CONNECTIVITY_CHANGE; lets the screen re-check what it shows.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Refreshable host;

    public NetworkChangeReceiver(Refreshable host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the main thread unless the receiver was registered with another Handler.
        host.refresh();
    }
}
