// Stand-in for Glide's model-loader cache in ModelLoaderRegistry (library not available here).
package engine;

public class ObjectPool {
    public ObjectPool(int kind) {
    }
}
