// Stand-in for Glide HttpGlideUrlLoader (library not available here): a loader with its model cache.
package loaders;

import app.model.ModelLoader;
import app.model.WrapperAdapter;

public class WrappedLoader implements ModelLoader {
    public final WrapperAdapter modelCache;

    public WrappedLoader(WrapperAdapter modelCache) {
        this.modelCache = modelCache;
    }
}
