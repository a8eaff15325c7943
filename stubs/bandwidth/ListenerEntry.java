// Stand-in for ExoPlayer EventDispatcher.HandlerAndListener (library not available here).
package bandwidth;

public class ListenerEntry {
    public final Object listener;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
