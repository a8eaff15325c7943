// Stand-in for ExoPlayer's media source factory (library not available here): one PlayableSource per media Uri.
package media;

import android.net.Uri;

import java.util.HashMap;

import app.security.SignatureChecker;
import source.PlayableSource;

public class MediaSourceCache {
    public SignatureChecker signatureChecker;
    private final HashMap<Object, PlayableSource> sources = new HashMap<>();

    public MediaSourceCache(int kind, boolean flag) {
    }

    public static Object toKey(String url) {
        return Uri.parse(url);
    }

    public PlayableSource getSource(Object key) {
        return sources.computeIfAbsent(key, k -> new PlayableSource((Uri) k));
    }
}
