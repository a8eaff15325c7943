// Stand-in for Dagger DelegateFactory (kind 6) and the UMP subcomponent slot holding its parent (other kinds) (SDK not available here).
package di;

import userconsent.ProviderRef;

public final class DelegateSlot implements ProviderRef {
    public final int kind;
    public Object delegate;

    public DelegateSlot(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 6) {
            return delegate;
        }
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return ((ProviderRef) delegate).get();
    }
}
