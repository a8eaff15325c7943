// Stand-in for ExoPlayer BinarySearchSeeker.TimestampSeeker (library not available here).
package extractor;

import java.io.IOException;

public interface TimestampSeeker {
    SeekResult seekTimestamp(InputSource input, long targetTimestamp) throws IOException;

    void onSeekFinished();
}
