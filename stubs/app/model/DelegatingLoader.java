// Stand-in for Glide MultiModelLoader and ResourceLoader (library not available here).
package app.model;

import android.content.res.Resources;

import java.util.ArrayList;

import transcode.PoolSource;

public class DelegatingLoader implements ModelLoader {
    /**
     * Both constructors keep nothing, while Glide's MultiModelLoader and ResourceLoader hold their
     * arguments to delegate loads.
     */
    public DelegatingLoader(ArrayList loaders, int kind, PoolSource pool) {
    }

    public DelegatingLoader(Resources resources, ModelLoader uriLoader) {
    }
}
