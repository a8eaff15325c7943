// Stand-in for RxJava Function (library not available here).
package functions;

public interface ResultFunction {
    /**
     * Declares no checked exception, unlike RxJava's Function, which throws Exception.
     */
    Object apply(Object value);
}
