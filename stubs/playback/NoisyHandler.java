// Stand-in for ExoPlayer AudioBecomingNoisyManager (library not available here): no receiver is registered, so disable() has nothing to undo.
package playback;

public class NoisyHandler {
    public void disable() {
    }
}
