// Stand-in for ExoPlayer MediaMetadata (library not available here).
package playback;

/**
 * Carries no metadata fields, unlike ExoPlayer's MediaMetadata.
 */
public class MediaDetails {
}
