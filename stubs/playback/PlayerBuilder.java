// Stand-in for ExoPlayer SimpleExoPlayer.Builder (library not available here).
package playback;

import android.content.Context;

import selection.VideoTrackSelector;

/**
 * Offers no setters or build(), unlike SimpleExoPlayer.Builder.
 */
public class PlayerBuilder {
    public final Context context;
    public boolean built;
    public VideoTrackSelector trackSelector;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
