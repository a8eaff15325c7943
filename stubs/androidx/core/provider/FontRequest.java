// Stand-in for AndroidX FontRequest (library not available here).
package androidx.core.provider;

import java.util.List;

public final class FontRequest {
    /**
     * All arguments are dropped; AndroidX keeps them for the provider query.
     */
    public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
    }
}
