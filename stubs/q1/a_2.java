// Stand-in for Glide AndroidResourceSignature (library not available here): night mode plus app version key.
package q1;

import options.CacheKey;

public class a_2 implements CacheKey {
    private final int nightMode;
    private final CacheKey applicationVersion;

    public a_2(int nightMode, CacheKey applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }
}
