// Stand-in for Glide MultiModelLoaderFactory.Factory (library not available here).
package app.model;

public class LoaderBuilder {
    public LoaderBuilder(int kind) {
    }
}
