// Stand-in for Glide LazyBitmapDrawableResource (library not available here): a resource paired with the Resources to show it.
package resource;

import android.content.res.Resources;

import engine.LoadedResource;

public class ResourceWrapper implements LoadedResource {
    public final Resources resources;
    public final LoadedResource resource;

    public ResourceWrapper(Resources resources, LoadedResource resource) {
        this.resources = resources;
        this.resource = resource;
    }
}
