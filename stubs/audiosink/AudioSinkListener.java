// Stand-in for the Google Mobile Ads audio-sink listener (SDK not available here).
package audiosink;

public interface AudioSinkListener {
}
