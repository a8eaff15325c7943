// Stand-in for ExoPlayer BandwidthMeter.EventListener.EventDispatcher (library not available here).
package bandwidth;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();
}
