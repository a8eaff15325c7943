// Stand-in for ExoPlayer AnalyticsListener.EventTime (library not available here).
package analytics;

public class EventStamp {
    public EventStamp(long realtimeMs) {
    }
}
