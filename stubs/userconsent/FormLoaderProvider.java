// Stand-in for the User Messaging Platform form-loader provider (SDK not available here): provides its factory's loader.
package userconsent;

import provider.ComponentFactory;

public final class FormLoaderProvider implements ProviderRef {
    private final ComponentFactory loaderFactory;

    public FormLoaderProvider(ProviderRef formProvider, ComponentFactory loaderFactory, int kind, boolean unused) {
        this.loaderFactory = loaderFactory;
    }

    @Override
    public Object get() {
        return loaderFactory.get();
    }
}
