// Stand-in for the Dagger switching provider of the User Messaging Platform (SDK not available here): provides its factory's instance.
package di;

import factory.InstanceFactory;
import userconsent.ProviderRef;

public final class SwitchingProvider implements ProviderRef {
    private final InstanceFactory source;

    /**
     * The id is ignored; a Dagger switching provider uses it to choose which binding get() builds.
     */
    public SwitchingProvider(int id, InstanceFactory source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
