/*
 * Acts as a loader factory and as a transcoder, both bound to one Resources instance. As a factory
 * it wraps a registry-built loader, or the empty loader, in a delegating loader. As a transcoder
 * it wraps a non-null loaded resource with the same resources and passes null through unchanged.
 */
package app.model;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import engine.LoadedResource;
import options.LoadOptions;
import resource.ResourceWrapper;
import transcode.Transcoder;

public final class ResourceLoaderFactory implements ModelLoaderFactory, Transcoder {
    public final int resourceType;

    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int resourceType) {
        this.resourceType = resourceType;
        this.resources = resources;
    }

    @Override
    public LoadedResource transform(LoadedResource resource, LoadOptions options) {
        if (resource == null) {
            return null;
        }
        return new ResourceWrapper(this.resources, resource);
    }

    @Override
    public ModelLoader createModelLoader(ModelLoaderRegistry registry) {
        // Only type 0 asks the registry for a Uri to AssetFileDescriptor loader. That lookup can
        // throw when nothing is registered. Every other type value gets the empty loader and never
        // touches the registry.
        switch (this.resourceType) {
            case 0:
                return new DelegatingLoader(this.resources, registry.buildLoader(Uri.class, AssetFileDescriptor.class));
            default:
                return new DelegatingLoader(this.resources, EmptyModelLoader.INSTANCE);
        }
    }
}
