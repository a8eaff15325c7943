package listeners;

/**
 * Listener type accepted by StrechPlayerView.setOnAudioTrackSelectorGottenListener (not used).
 */
public interface OnAudioTrackSelectorGottenListener {
}
