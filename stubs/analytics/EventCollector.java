// Stand-in for ExoPlayer AnalyticsCollector (library not available here): passes the player's events on to the analytics listeners.
package analytics;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

import events.ListenerEvent;
import playback.PlaybackError;
import playback.PlayerEventListener;
import util.HandlerWrapper;

public class EventCollector implements PlayerEventListener {
    public final SparseArray<EventStamp> eventTimes = new SparseArray<>();
    public HandlerWrapper handler;
    public final CopyOnWriteArraySet<PlayerEventListener> listeners = new CopyOnWriteArraySet<>();

    public EventCollector(HandlerWrapper handler) {
        this.handler = handler;
    }

    public void a0(PlayerEventListener listener) {
        listeners.add(listener);
    }

    public EventStamp createEventTime() {
        // Only the clock is captured; ExoPlayer's EventTime also records timeline and playback
        // positions.
        return new EventStamp(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventStamp eventTime, int eventFlag, ListenerEvent event) {
        eventTimes.put(eventFlag, eventTime);
        // Listeners run at once on the caller's thread; ExoPlayer's collector queues events
        // through a ListenerSet on the player's looper.
        for (PlayerEventListener listener : listeners) {
            event.invoke(listener);
        }
    }

    // The analytics listeners have no volume callback, so there is no one to tell.
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        for (PlayerEventListener listener : listeners) listener.onPlayerStateChanged(playbackState, playWhenReady);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        for (PlayerEventListener listener : listeners) listener.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        for (PlayerEventListener listener : listeners) listener.onPlayWhenReadyChanged(reason, playWhenReady);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        for (PlayerEventListener listener : listeners) listener.onPlayingChanged(playing);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        for (PlayerEventListener listener : listeners) listener.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlayerError(PlaybackError error) {
        for (PlayerEventListener listener : listeners) listener.onPlayerError(error);
    }
}
