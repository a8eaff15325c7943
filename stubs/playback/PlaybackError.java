// Stand-in for ExoPlayer PlaybackException (library not available here).
package playback;

public class PlaybackError extends Exception {
    /**
     * Carries only a message, without ExoPlayer's error code or timestamp.
     */
    public PlaybackError(String message) {
        super(message);
    }
}
