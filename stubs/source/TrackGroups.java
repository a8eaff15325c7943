// Stand-in for ExoPlayer TrackGroupArray (library not available here).
package source;

public class TrackGroups {
}
