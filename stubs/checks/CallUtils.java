// Stand-in for AndroidX Preconditions.checkNotNull (library not available here); the message comes first here.
package checks;

public final class CallUtils {
    public static <T> T requireNonNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
