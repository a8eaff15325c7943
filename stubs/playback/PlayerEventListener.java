// Stand-in for ExoPlayer Player.EventListener (library not available here); parameter orders follow the app's code.
package playback;

import java.util.List;

import selection.SelectionArray;
import source.TrackGroups;

/**
 * No onEvents callback is declared, unlike Player.EventListener.
 */
public interface PlayerEventListener {
    default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    /**
     * The reason comes first here; ExoPlayer's Player.EventListener takes playWhenReady first.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onTimelineChanged(MediaTimeline timeline, int reason) {
    }

    default void onTracksChanged(TrackGroups trackGroups, SelectionArray selections) {
    }

    default void onMediaDetailsChanged(MediaDetails details) {
    }

    default void onPlaylistMetadataChanged(MediaDetails metadata) {
    }

    default void onCommandsChanged(CommandSet commands) {
    }

    default void onPlaybackParamsChanged(PlaybackParams params) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onShuffleModeChanged(boolean enabled) {
    }

    default void onLoadingChanged(boolean loading) {
    }

    default void onPlayingChanged(boolean playing) {
    }

    default void onSuppressionReasonChanged(int reason) {
    }

    default void onSeekProcessed() {
    }

    default void onMetadataListChanged(List metadataList) {
    }

    default void onAudioSessionChanged(int audioSessionId) {
    }
}
