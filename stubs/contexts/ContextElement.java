// Stand-in for Kotlin CoroutineContext.Element (library not available here).
package contexts;

public interface ContextElement extends ContextValue {
    ContextKey getKey();
}
