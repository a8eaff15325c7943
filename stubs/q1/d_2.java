// Stand-in for Glide ObjectKey (library not available here).
package q1;

import options.CacheKey;

public class d_2 implements CacheKey {
    /**
     * The object is ignored; Glide's ObjectKey compares and hashes by it.
     */
    public d_2(Object object) {
    }
}
