// Stand-in for the Google Mobile Ads timing recorder holder (SDK not available here).
package metrics;

public final class TimingSource {
    public Recorder recorder;

    public interface Recorder {
        void h(int event, long elapsedMillis);

        void i(int event, long elapsedMillis, Object a, Object b, String detail);
    }
}
