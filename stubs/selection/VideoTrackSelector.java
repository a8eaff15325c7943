// Stand-in for ExoPlayer DefaultTrackSelector (library not available here).
package selection;

import android.content.Context;

public class VideoTrackSelector {
    /**
     * Context is ignored; ExoPlayer reads display-based defaults from it.
     */
    public VideoTrackSelector(Context context) {
    }
}
