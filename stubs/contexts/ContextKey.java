// Stand-in for Kotlin CoroutineContext.Key (library not available here).
package contexts;

public interface ContextKey {
}
