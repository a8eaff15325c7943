// Stand-in for ExoPlayer ListenerSet.ListenerHolder (library not available here).
package util;

public class ListenerHolder {
    public final Object listener;
    public boolean released;
    public boolean needsIterationFinishedEvent;
    public FlagSetBuilder flagsBuilder = new FlagSetBuilder();

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
