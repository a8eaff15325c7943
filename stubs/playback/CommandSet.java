// Stand-in for ExoPlayer Player.Commands (library not available here).
package playback;

/**
 * Holds no commands, unlike ExoPlayer's Player.Commands.
 */
public class CommandSet {
}
