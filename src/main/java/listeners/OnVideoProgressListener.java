package listeners;

/**
 * Listener type accepted by StrechPlayerView.setOnVideoProgressListener (not used).
 */
public interface OnVideoProgressListener {
}
