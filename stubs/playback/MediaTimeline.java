// Stand-in for ExoPlayer Timeline (library not available here).
package playback;

/**
 * Declares no window or period queries, unlike ExoPlayer's abstract Timeline.
 */
public class MediaTimeline {
}
