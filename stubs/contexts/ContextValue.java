// Stand-in for Kotlin CoroutineContext (library not available here).
package contexts;

public interface ContextValue {
}
