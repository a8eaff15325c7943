// Stand-in for the Google Mobile Ads ad-cache client (SDK not available here): t is its service connection.
package adcache;

public class CacheClient {
    public Object t;
}
