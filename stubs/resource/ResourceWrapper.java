// Stand-in for Glide LazyBitmapDrawableResource (library not available here).
package resource;

import android.content.res.Resources;

import engine.LoadedResource;

public class ResourceWrapper implements LoadedResource {
    /**
     * Both arguments are ignored; Glide's version wraps the bitmap as a drawable.
     */
    public ResourceWrapper(Resources resources, LoadedResource resource) {
    }
}
