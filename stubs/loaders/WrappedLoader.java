// Stand-in for Glide HttpGlideUrlLoader (library not available here).
package loaders;

import app.model.ModelLoader;
import app.model.WrapperAdapter;

public class WrappedLoader implements ModelLoader {
    public WrappedLoader(WrapperAdapter modelCache) {
    }
}
