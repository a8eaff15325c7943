// Stand-in for ExoPlayer MediaSource (library not available here).
package source;

import android.net.Uri;

public class PlayableSource {
    public PlayableSource(Uri uri) {
    }
}
