// Stand-in for Glide ObjectKey (library not available here): a key made from one object.
package q1;

import options.CacheKey;

public class d_2 implements CacheKey {
    private final Object object;

    public d_2(Object object) {
        this.object = object;
    }
}
