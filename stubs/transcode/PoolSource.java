// Stand-in for AndroidX Pools.Pool (library not available here).
package transcode;

public interface PoolSource<T> {
}
