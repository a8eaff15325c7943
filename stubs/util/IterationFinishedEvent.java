// Stand-in for ExoPlayer ListenerSet.IterationFinishedEvent (library not available here).
package util;

public interface IterationFinishedEvent {
    void invoke(Object listener, Object flags);
}
