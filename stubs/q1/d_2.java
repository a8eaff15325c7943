// Stand-in for Glide ObjectKey (library not available here): a key made from one object.
package q1;

import options.CacheKey;

public class d_2 implements CacheKey {
    private final Object object;

    public d_2(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && object.equals(((d_2) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
