// Stand-in for ExoPlayer VideoSize (library not available here).
package video;

public class VideoSizeInfo {
}
