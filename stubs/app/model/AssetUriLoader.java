// Stand-in for Glide AssetUriLoader (library not available here).
package app.model;

import android.content.res.AssetManager;

public class AssetUriLoader implements ModelLoader {
    /**
     * The AssetManager and factory are discarded here, while Glide's AssetUriLoader keeps them to
     * open assets.
     */
    public AssetUriLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
    }
}
