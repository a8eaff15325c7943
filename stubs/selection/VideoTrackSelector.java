// Stand-in for ExoPlayer DefaultTrackSelector (library not available here).
package selection;

import android.content.Context;

public class VideoTrackSelector {
    public final Context context;

    public VideoTrackSelector(Context context) {
        this.context = context;
    }
}
