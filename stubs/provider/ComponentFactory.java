// Stand-in for the Dagger factories of the User Messaging Platform form loader (SDK not available here): kind 3 the loader, kind 2 the runner.
package provider;

import di.DelegateSlot;
import factory.InstanceFactory;
import userconsent.ConsentRunner;
import userconsent.DataSource;
import userconsent.FormLoaderProvider;
import userconsent.ProviderRef;

public final class ComponentFactory implements ProviderRef {
    /**
     * All arguments, kind included, are ignored, so get() gives the same kind of object for either
     * kind.
     */
    public ComponentFactory(InstanceFactory application, ProviderRef formProvider, ProviderRef settingsProvider,
            DataSource dataSource, DelegateSlot runnerSlot, ProviderRef executorProvider, int kind) {
    }

    public ComponentFactory(InstanceFactory application, ProviderRef storeProvider, ProviderRef formProvider,
            ProviderRef executorProvider, InstanceFactory formData, FormLoaderProvider loader, int kind) {
    }

    // Both the loader and the runner stand for form loading, which here always reports that no form is available.
    @Override
    public Object get() {
        return new ConsentRunner();
    }
}
