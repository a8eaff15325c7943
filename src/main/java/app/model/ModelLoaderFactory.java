/*
 * Builds a model loader and may query the given registry for nested loaders.
 */
package app.model;

public interface ModelLoaderFactory {
    ModelLoader createModelLoader(ModelLoaderRegistry registry);
}
