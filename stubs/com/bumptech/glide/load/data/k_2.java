// Stand-in for Glide's asset-path fetcher (library not available here).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements e {
    /**
     * Stores neither argument and fetches nothing, unlike Glide's asset fetcher.
     */
    public k_2(AssetManager assetManager, String assetPath, int kind) {
    }
}
