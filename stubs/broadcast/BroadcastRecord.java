// Stand-in for AndroidX LocalBroadcastManager.BroadcastRecord (library not available here): an intent queued for its matched receivers.
package broadcast;

import android.content.Intent;

import java.util.ArrayList;

public final class BroadcastRecord {
    public final Intent intent;
    public final ArrayList<ReceiverRecord> receivers;

    public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers, int kind, boolean unused) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
