// Stand-in for AndroidX collection LruCache<String,Bitmap> (library not available here): the framework LruCache; a(key) is get(key).
package q;

import android.graphics.Bitmap;
import android.util.LruCache;

public class f_2 extends LruCache<String, Bitmap> {
    public f_2(int maxSize) {
        super(maxSize);
    }

    public Bitmap a(Object key) {
        return get((String) key);
    }
}
