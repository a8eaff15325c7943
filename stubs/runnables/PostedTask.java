// Stand-in for ExoPlayer AnalyticsCollector's release Runnable (library not available here): drops the analytics listeners.
package runnables;

import analytics.EventCollector;

public class PostedTask implements Runnable {
    private final EventCollector collector;

    public PostedTask(int kind, EventCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.listeners.clear();
    }
}
