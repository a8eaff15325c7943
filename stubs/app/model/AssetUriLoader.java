// Stand-in for Glide AssetUriLoader (library not available here): asset Uris go to the factory's fetcher.
package app.model;

import android.content.res.AssetManager;

public class AssetUriLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
