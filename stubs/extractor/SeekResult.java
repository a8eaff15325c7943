// Stand-in for ExoPlayer BinarySearchSeeker.TimestampSearchResult (library not available here).
package extractor;

public class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(-3, -9223372036854775807L, -1L);
    /**
     * The arguments are dropped here, while ExoPlayer's TimestampSearchResult keeps them.
     */
    public SeekResult(int type, long timestamp, long position) {
    }
}
