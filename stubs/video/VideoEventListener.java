// Stand-in for ExoPlayer VideoListener (library not available here).
package video;

public interface VideoEventListener {
    default void onVideoSizeChanged(VideoSizeInfo size) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onRenderingReset() {
    }
}
