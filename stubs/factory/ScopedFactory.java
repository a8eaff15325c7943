// Stand-in for a DI scoped factory (library not available here).
package factory;

public final class ScopedFactory {
    public ScopedFactory(Object target, Scope scope) {
    }
}
