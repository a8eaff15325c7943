// Stand-in for Glide's LruCache inside ModelCache (library not available here).
package app.model;

import android.util.LruCache;

public class SizedCache extends LruCache<Object, Object> {
    public SizedCache(int kind, long maxSize) {
        super((int) maxSize);
    }
}
