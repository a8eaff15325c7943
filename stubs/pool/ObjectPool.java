// Stand-in for an AndroidX-style simple object pool (library not available here); only its size is set by the code.
package pool;

public class ObjectPool {
    public final int maxSize;

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.maxSize = maxSize;
    }
}
