// Stand-in for ExoPlayer ListenerSet.Event (library not available here): kind 14 reports a release timeout as a player error; the player's own events override invoke().
package events;

import playback.PlaybackError;
import playback.PlayerEventListener;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }

    public void invoke(Object listener) {
        if (kind == 14 && listener instanceof PlayerEventListener) {
            ((PlayerEventListener) listener).onPlayerError(new PlaybackError("Player release timed out."));
        }
    }
}
