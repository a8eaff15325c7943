// Stand-in for Glide AssetUriLoader.AssetFetcherFactory (library not available here).
package app.model;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.e createFetcher(AssetManager assetManager, String assetPath);
}
