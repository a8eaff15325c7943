// Stand-in for ExoPlayer TimestampAdjuster (library not available here): 90 kHz clock values to microseconds plus an offset.
package media;

public class TimestampShifter {
    private final long offsetUs;

    public TimestampShifter(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long timestamp90kHz) {
        if (timestamp90kHz == -9223372036854775807L) {
            return timestamp90kHz;
        }
        // No 33-bit wraparound handling, unlike TimestampAdjuster.adjustTsTimestamp.
        return timestamp90kHz * 1000000L / 90000L + offsetUs;
    }
}
