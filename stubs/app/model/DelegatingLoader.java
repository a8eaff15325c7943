// Stand-in for Glide MultiModelLoader (list of loaders) and ResourceLoader (Resources plus a Uri loader) (library not available here).
package app.model;

import android.content.res.Resources;

import java.util.ArrayList;

import transcode.PoolSource;

public class DelegatingLoader implements ModelLoader {
    public final ArrayList loaders;
    public final PoolSource pool;
    public final Resources resources;
    public final ModelLoader uriLoader;

    public DelegatingLoader(ArrayList loaders, int kind, PoolSource pool) {
        this.loaders = loaders;
        this.pool = pool;
        this.resources = null;
        this.uriLoader = null;
    }

    public DelegatingLoader(Resources resources, ModelLoader uriLoader) {
        this.loaders = null;
        this.pool = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
