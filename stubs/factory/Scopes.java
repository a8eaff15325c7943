// Stand-in for the DI scopes (library not available here).
package factory;

public final class Scopes {
    public static final Scope DEFAULT = new Scope();
}
