// Stand-in for ExoPlayer SimpleExoPlayer (library not available here): state, volume and listeners of a player that renders nothing.
package playback;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import analytics.EventCollector;
import source.PlayableSource;
import util.HandlerWrapper;
import video.VideoEventListener;

/**
 * Unlike SimpleExoPlayer, only play-when-ready, repeat mode and the source have setters, each
 * passed on to CorePlayer after the thread check.
 */
public class PlayerController {
    public final CorePlayer corePlayer;
    public final EventCollector eventCollector;
    public final FocusController audioFocus;
    public final CopyOnWriteArraySet<AudioListener> audioListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<VideoEventListener> listeners = new CopyOnWriteArraySet<>();
    public final NoisyHandler becomingNoisyHandler = new NoisyHandler();
    public final VolumeManager volumeManager;
    public final DeviceLock wakeLockManager = new DeviceLock();
    public final DeviceLock wifiLockManager = new DeviceLock();
    public float volume = 1.0f;
    public AudioTrack audioTrack;
    public Surface surface;
    public List cues = Collections.EMPTY_LIST;
    private final Looper applicationLooper;

    public PlayerController(PlayerBuilder builder) {
        Looper looper = Looper.myLooper();
        applicationLooper = looper != null ? looper : Looper.getMainLooper();
        eventCollector = new EventCollector(new HandlerWrapper(new Handler(applicationLooper)));
        corePlayer = new CorePlayer(applicationLooper, eventCollector);
        corePlayer.addListener(eventCollector);
        audioFocus = new FocusController(this);
        volumeManager = new VolumeManager(builder.context);
    }

    public void setRepeatMode(int repeatMode) {
        verifyThread();
        corePlayer.setRepeatMode(repeatMode);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyThread();
        corePlayer.setPlayWhenReady(playWhenReady);
    }

    public void setMediaSource(PlayableSource source) {
        verifyThread();
        corePlayer.setMediaSource(source);
    }

    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            // Every wrong-thread call logs a full stack trace here and never throws, while
            // SimpleExoPlayer attaches the trace only to its first warning.
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    // There are no renderers to receive the message.
    public void sendRendererMessage(int messageType, Object payload, int trackType) {
    }

    // No SurfaceHolder callbacks are ever registered.
    public void removeSurfaceCallbacks() {
    }
}
