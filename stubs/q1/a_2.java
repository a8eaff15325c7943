// Stand-in for Glide AndroidResourceSignature (library not available here): night mode plus app version key.
package q1;

import options.CacheKey;

import java.util.Objects;

public class a_2 implements CacheKey {
    private final int nightMode;
    private final CacheKey applicationVersion;

    public a_2(int nightMode, CacheKey applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && nightMode == ((a_2) other).nightMode && applicationVersion.equals(((a_2) other).applicationVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nightMode, applicationVersion);
    }
}
