// Stand-in for ExoPlayer AudioFocusManager (library not available here): the stand-in player never requests audio focus.
package playback;

public class FocusController {
    public float volumeMultiplier = 1.0f;
    public PlayerController playerControl;

    public FocusController(PlayerController playerControl) {
        this.playerControl = playerControl;
    }

    /**
     * An empty body, whereas ExoPlayer's AudioFocusManager gives up any held focus on release.
     */
    public void abandonFocus() {
    }
}
