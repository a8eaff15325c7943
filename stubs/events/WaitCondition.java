// Stand-in for ExoPlayer's release condition (library not available here): true once the internal player is released.
package events;

import playback.InternalPlayer;

public class WaitCondition {
    private final InternalPlayer player;

    public WaitCondition(int kind, InternalPlayer player) {
        this.player = player;
    }

    public boolean get() {
        return player.released;
    }
}
