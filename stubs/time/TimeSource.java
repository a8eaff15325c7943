// Stand-in for an unidentified library time source (library not available here).
package time;

public final class TimeSource {
    public static final TimeSource INSTANCE = new TimeSource();

    private TimeSource() {
    }
}
