// Stand-in for ExoPlayer Id3Decoder.FramePredicate (library not available here).
package filter;

/**
 * Has no evaluate method, unlike ExoPlayer's FramePredicate.
 */
public interface FramePredicate {
}
