// Stand-in for ExoPlayer AnalyticsListener.EventTime (library not available here).
package analytics;

public class EventStamp {
    public final long realtimeMs;

    public EventStamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
