// Stand-in for ExoPlayer DefaultBandwidthMeter (library not available here): only its listener list; nothing is measured.
package bandwidth;

public class BandwidthTracker {
    public final EventDispatcher dispatcher = new EventDispatcher();
}
