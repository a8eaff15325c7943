// Stand-in for Glide DownsampleStrategy (library not available here).
package bitmaps;

public final class SampleStrategy {
    public static final SampleStrategy CENTER = new SampleStrategy();
    public static final SampleStrategy c = new SampleStrategy();

    private SampleStrategy() {
    }
}
