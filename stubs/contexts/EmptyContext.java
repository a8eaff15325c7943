// Stand-in for Kotlin EmptyCoroutineContext (library not available here).
package contexts;

public final class EmptyContext implements ContextValue {
    public static final EmptyContext instance = new EmptyContext();

    private EmptyContext() {
    }
}
