// Stand-in for Play services ApiExceptionMapper (library not available here).
package exec;

/**
 * Has no getException(Status), which Play services' ApiExceptionMapper uses to turn a failed
 * Status into an ApiException.
 */
public final class DefaultExecutor {
}
