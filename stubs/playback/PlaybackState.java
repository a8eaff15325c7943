// Stand-in for ExoPlayer PlaybackInfo (library not available here): playback state and positions.
package playback;

/**
 * Only the state, period ids and positions are kept; ExoPlayer's PlaybackInfo also holds the
 * timeline, error, loading flag and tracks.
 */
public class PlaybackState {
    public final int playbackState;
    public final Object periodId;
    public final Object loadingPeriodId;
    public long position;
    public long bufferedPosition;
    public long totalBufferedDuration;

    public PlaybackState(int playbackState, Object periodId, Object loadingPeriodId) {
        this.playbackState = playbackState;
        this.periodId = periodId;
        this.loadingPeriodId = loadingPeriodId;
    }

    private PlaybackState copy(int playbackState, Object loadingPeriodId) {
        PlaybackState copy = new PlaybackState(playbackState, periodId, loadingPeriodId);
        copy.position = position;
        copy.bufferedPosition = bufferedPosition;
        copy.totalBufferedDuration = totalBufferedDuration;
        return copy;
    }

    public PlaybackState copyWithPlaybackState(int playbackState) {
        return copy(playbackState, loadingPeriodId);
    }

    public PlaybackState copyWithLoadingPeriod(Object loadingPeriodId) {
        return copy(playbackState, loadingPeriodId);
    }
}
