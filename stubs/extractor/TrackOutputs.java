// Stand-in for ExoPlayer ExtractorOutput (library not available here).
package extractor;

/**
 * Declares none of ExtractorOutput's methods, such as track, endTracks and seekMap.
 */
public interface TrackOutputs {
}
