// Stand-in for ExoPlayer MediaSource (library not available here): the media Uri to play.
package source;

import android.net.Uri;

public class PlayableSource {
    public final Uri uri;

    public PlayableSource(Uri uri) {
        this.uri = uri;
    }
}
