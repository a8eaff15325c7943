// Stand-in for ExoPlayer ExoPlayerImpl (library not available here): keeps the player state and reports its changes; nothing is decoded or rendered.
package playback;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import analytics.EventCollector;
import bandwidth.BandwidthTracker;
import bandwidth.ListenerEntry;
import events.ListenerEvent;
import source.PlayableSource;
import util.HandlerWrapper;
import util.ListenerSet;

/**
 * Unlike ExoPlayerImpl, play-when-ready, repeat mode and the source only change fields and notify
 * listeners; nothing is sent to the playback thread, and a source reaches READY without any
 * loading.
 */
public class CorePlayer {
    public final InternalPlayer internalPlayer = new InternalPlayer();
    public final ListenerSet listenerSet = new ListenerSet((listener, flags) -> {
    });
    public final HandlerWrapper playbackHandler;
    public final EventCollector eventCollector;
    public final BandwidthTracker bandwidthMeter = new BandwidthTracker();
    public PlaybackState playbackState = new PlaybackState(1, new Object(), null);
    private final Handler applicationHandler;
    private boolean playWhenReady;
    private int repeatMode;
    private PlayableSource source;

    public CorePlayer(Looper applicationLooper, EventCollector eventCollector) {
        this.applicationHandler = new Handler(applicationLooper);
        this.playbackHandler = new HandlerWrapper(new Handler(internalPlayer.handler.getLooper()));
        this.eventCollector = eventCollector;
        bandwidthMeter.dispatcher.listeners.add(new ListenerEntry(eventCollector));
    }

    public void addListener(PlayerEventListener listener) {
        listenerSet.add(listener);
    }

    private static ListenerEvent event(Consumer<PlayerEventListener> action) {
        return new ListenerEvent(0) {
            @Override
            public void invoke(Object listener) {
                if (listener instanceof PlayerEventListener) {
                    action.accept((PlayerEventListener) listener);
                }
            }
        };
    }

    private boolean isPlaying() {
        return playWhenReady && playbackState.playbackState == 3;
    }

    void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        int state = playbackState.playbackState;
        listenerSet.queueEvent(5, event(listener -> listener.onPlayWhenReadyChanged(1, playWhenReady)));
        listenerSet.queueEvent(-1, event(listener -> listener.onPlayerStateChanged(state, playWhenReady)));
        queuePlayingChange(wasPlaying);
        listenerSet.flushEvents();
    }

    void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        listenerSet.queueEvent(8, event(listener -> listener.onRepeatModeChanged(repeatMode)));
        listenerSet.flushEvents();
    }

    // Setting a source also prepares it: BUFFERING now, READY once the application looper runs again.
    void setMediaSource(PlayableSource source) {
        this.source = source;
        // ExoPlayer's setMediaSource leaves the state alone until prepare() is called, while this
        // one moves to BUFFERING at once.
        if (playbackState.playbackState != 2) {
            setPlaybackState(2);
        }
        applicationHandler.post(() -> {
            if (!listenerSet.released && this.source == source && playbackState.playbackState == 2) {
                setPlaybackState(3);
            }
        });
    }

    private void setPlaybackState(int state) {
        boolean wasPlaying = isPlaying();
        playbackState = playbackState.copyWithPlaybackState(state);
        boolean playWhenReady = this.playWhenReady;
        listenerSet.queueEvent(4, event(listener -> listener.onPlaybackStateChanged(state)));
        listenerSet.queueEvent(-1, event(listener -> listener.onPlayerStateChanged(state, playWhenReady)));
        queuePlayingChange(wasPlaying);
        listenerSet.flushEvents();
    }

    private void queuePlayingChange(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            listenerSet.queueEvent(7, event(listener -> listener.onPlayingChanged(playing)));
        }
    }
}
