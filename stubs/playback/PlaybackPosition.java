// Stand-in for ExoPlayer Player.PositionInfo (library not available here).
package playback;

/**
 * Holds no window index or positions, unlike ExoPlayer's PositionInfo.
 */
public class PlaybackPosition {
}
