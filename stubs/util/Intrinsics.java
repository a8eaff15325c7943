// Stand-in for Kotlin Intrinsics (library not available here); the name comes first in these checks.
package util;

public final class Intrinsics {
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            // The message leaves out the calling method, which Kotlin's own parameter check names.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
