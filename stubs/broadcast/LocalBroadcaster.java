// Stand-in for AndroidX LocalBroadcastManager (library not available here): callers fill the maps and queue; message 1 on the main looper delivers the queued intents.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcaster {
    private static final Object LOCK = new Object();
    private static LocalBroadcaster instance;

    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();
    /**
     * Unlike LocalBroadcastManager, whose sendBroadcast takes the receivers lock itself, callers
     * that add to this queue must hold the receivers lock, as executePendingBroadcasts does when
     * it drains it.
     */
    public final ArrayList<BroadcastRecord> pendingBroadcasts = new ArrayList<>();
    public final Context appContext;
    public final Handler handler;

    private LocalBroadcaster(Context context) {
        appContext = context;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static LocalBroadcaster getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                Context app = context.getApplicationContext();
                instance = new LocalBroadcaster(app != null ? app : context);
            }
            return instance;
        }
    }

    private void executePendingBroadcasts() {
        while (true) {
            BroadcastRecord[] batch;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                batch = pendingBroadcasts.toArray(new BroadcastRecord[0]);
                pendingBroadcasts.clear();
            }
            for (BroadcastRecord record : batch) {
                for (ReceiverRecord receiver : record.receivers) {
                    if (!receiver.dead) {
                        receiver.receiver.onReceive(appContext, record.intent);
                    }
                }
            }
        }
    }
}
