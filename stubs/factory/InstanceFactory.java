// Stand-in for Dagger InstanceFactory as used by the User Messaging Platform (SDK not available here): provides one fixed instance.
package factory;

import userconsent.ProviderRef;

public final class InstanceFactory implements ProviderRef {
    private final Object instance;

    /**
     * Null is accepted here, while Dagger's InstanceFactory.create rejects it.
     */
    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
