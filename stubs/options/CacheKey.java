// Stand-in for Glide Key (library not available here): identifies a request for caching.
package options;

/**
 * Unlike Glide's Key, no updateDiskCacheKey method is declared.
 */
public interface CacheKey {
}
