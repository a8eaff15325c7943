// Stand-in for the Google Mobile Ads ad-cache disconnect helper (SDK not available here): no cache service is ever bound here.
package adcache;

public final class CacheConnections {
    public static void k(Object connection) {
    }
}
