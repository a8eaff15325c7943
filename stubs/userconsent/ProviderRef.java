// Stand-in for Dagger Provider / DoubleCheck as used by the User Messaging Platform (SDK not available here).
package userconsent;

public interface ProviderRef {
    Object get();

    static ProviderRef cached(Object provider) {
        ProviderRef source = (ProviderRef) provider;
        Object[] slot = new Object[1];
        return () -> {
            synchronized (slot) {
                // A null result is not kept, so the source is asked again on the next call;
                // Dagger's DoubleCheck caches even a null.
                if (slot[0] == null) {
                    slot[0] = source.get();
                }
                return slot[0];
            }
        };
    }
}
