// Stand-in for Glide AndroidResourceSignature (library not available here).
package q1;

import options.CacheKey;

public class a_2 implements CacheKey {
    /**
     * Both arguments are ignored; Glide's signature keys on night mode and version.
     */
    public a_2(int nightMode, CacheKey applicationVersion) {
    }
}
