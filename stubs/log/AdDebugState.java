// Stand-in for the Google Mobile Ads debug-logging state (SDK not available here): lock, enabled, and d (enablement checked).
package log;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
    public static boolean d;
}
