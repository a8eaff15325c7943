// Stand-in for ExoPlayer PlaybackParameters (library not available here).
package playback;

/**
 * Holds no speed or pitch, unlike ExoPlayer's PlaybackParameters.
 */
public class PlaybackParams {
}
