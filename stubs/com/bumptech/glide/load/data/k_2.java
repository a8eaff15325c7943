// Stand-in for Glide's asset-path fetcher (library not available here): remembers the asset to open.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements e {
    public final AssetManager assetManager;
    public final String assetPath;

    public k_2(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }
}
