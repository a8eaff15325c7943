// Stand-in for an AndroidX-style simple object pool (library not available here); the code only gives it a size, which must be positive.
package pool;

/**
 * No acquire or release, unlike AndroidX Pools.SimplePool.
 */
public class ObjectPool {
    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }
}
