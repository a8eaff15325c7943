/*
 * Shows a looping, muted video or a still image for one URL inside a FrameLayout, choosing video
 * only when the URL ends in ".mp4". The constructor inflates the child views, initPlayer lazily
 * builds a PlayerController, registers this view for its events and loads the cached media source
 * for the current URL, and setMediaUrl switches between the video and image paths. Player state
 * and first-frame callbacks toggle the placeholder, progress bar and thumbnail from the shared
 * mediaUrl field. release tears down the controller's audio, receivers, threads, listeners and
 * surface in order, then nulls player so a later initPlayer builds a fresh one.
 */
package com.mitaLio.BrileTo.PhoneCallModels;

import callbacks.CallbackHolder;

import receivers.VolumeChangeReceiver;

import tasks.ViewTask;

import app.security.SignatureChecker;

import app.brileto.listeners.ProgressVisibilityListener;

import source.TrackGroups;

import defaults.PlayerDefaults;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import media.MediaSourceCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.SharedHelpers;
import com.mitaLio.BrileTo.R;

import selection.SelectionArray;
import selection.VideoTrackSelector;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import bandwidth.ListenerEntry;

import util.Checks;
import util.IterationFinishedEvent;
import util.PlatformUtil;

import video.VideoEventListener;
import video.VideoSizeInfo;

import playback.MediaTimeline;
import playback.MediaDetails;
import playback.CommandSet;
import playback.PlayerEventListener;
import playback.PlaybackParams;
import playback.PlaybackError;
import playback.AudioListener;
import playback.PlaybackPosition;
import playback.PlayerBuilder;
import playback.PlayerController;
import playback.PlayerStatics;

import runnables.ImageLoadTask;
import runnables.PostedTask;

import events.ListenerEvent;
import events.WaitCondition;

public class StrechPlayerView extends FrameLayout implements PlayerEventListener, VideoEventListener {
    public final CallbackHolder holder;
    public final PlayerView playerView;
    public final ImageView thumbnailView;
    public final ProgressBar progressBar;
    public final ImageView placeholderView;
    /**
     * Null until initPlayer runs and again after release; setMediaUrl and setPlayWhenReady check
     * it before use, so they can be called before the player exists.
     */
    public PlayerController player;
    public final Context context;
    public VideoTrackSelector trackSelector;
    public final MediaSourceCache mediaSourceFactory;
    /**
     * Last non-empty URL given to setMediaUrl; its ".mp4" suffix decides video versus image in
     * setMediaUrl, onPlayerStateChanged and onRenderedFirstFrame, and reset sets it back to null.
     */
    public String mediaUrl;
    /**
     * Because this is final and true, initPlayer always computes a volume of 0.
     */
    public final boolean muted = true;
    /**
     * Read only inside initPlayer while it builds the player, so a listener assigned after the
     * player exists is not added to it.
     */
    public ProgressVisibilityListener analyticsListener;
    /**
     * Kept so a player built later by initPlayer starts with the last value passed to
     * setPlayWhenReady.
     */
    public boolean playWhenReady = true;

    public StrechPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mediaSourceFactory = new MediaSourceCache(2, false);
        mediaSourceFactory.signatureChecker = new SignatureChecker(20);
        new ViewTask(18, this);

        // attachToRoot is true, so the inflated children become children of this view; this must
        // run before the findViewById lookups below, which would otherwise return null.
        LayoutInflater.from(getContext()).inflate(R.layout.rate_dialog_pure_player_view_new, this, true);
        
        thumbnailView = findViewById(R.id.skin_image_view);
        // CENTER_CROP fills the whole view and crops whatever overflows, so images with another
        // aspect ratio leave no empty bands.
        thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        playerView = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.progressBar);
        placeholderView = findViewById(R.id.thumbnail);
        holder = new CallbackHolder();
        PlayerDefaults defaults = PlayerDefaults.DEFAULT;
        Object shared = PlayerStatics.SHARED;
        // Kept for initPlayer, which needs it for the track selector and the player builder.
        this.context = context;
    }


    /**
     * A second call keeps the existing player and only reloads the media source when a URL is set;
     * if it runs before setMediaUrl, setMediaUrl loads an ".mp4" source itself because player is
     * then non-null.
     */
    public final void initPlayer() {
        if (player == null) {
            trackSelector = new VideoTrackSelector(context);
            PlayerBuilder builder = new PlayerBuilder(context);
            // The builder may yield only one controller: each check fails once built is true, and
            // setting built marks this builder as used.
            Checks.checkState(!builder.built);
            builder.trackSelector = trackSelector;
            Checks.checkState(!builder.built);
            builder.built = true;
            player = new PlayerController(builder);
            player.setRepeatMode(1);
            player.setPlayWhenReady(playWhenReady);
            PlayerController playerRef = player;
            // a muted view starts with volume 0
            float volume = muted ? 0 : 1;
            playerRef.verifyThread();
            // Clamps into 0..1, so the muted value 0 stays 0.
            float normalizedVolume = PlatformUtil.constrain(volume, 0.0F, 1.0F);
            // Runs only on a real change; the renderer receives the volume times the audio focus
            // multiplier (e.g. multiplier 1 and volume 0 give 0), then the event collector and
            // each audio listener are told.
            if (playerRef.volume != normalizedVolume) {
                playerRef.volume = normalizedVolume;
                playerRef.sendRendererMessage(1, playerRef.audioFocus.volumeMultiplier * normalizedVolume, 2);
                playerRef.eventCollector.onVolumeChanged(normalizedVolume);
                for (AudioListener listener : playerRef.audioListeners) {
                    listener.onVolumeChanged(normalizedVolume);
                }
            }
            player.getClass();
            // This view joins both the controller's listener list and the core player's listeners,
            // so it receives both the video callbacks and the player state callbacks.
            player.listeners.add(this);
            player.getClass();
            player.corePlayer.addListener(this);
            ProgressVisibilityListener progressListener = analyticsListener;
            if (progressListener != null) {
                player.getClass();
                player.corePlayer.addListener(progressListener);
            }
            // Binding the controller to the PlayerView lets it render frames and show playback.
            playerView.setPlayer(player);
        }
        // With a null or empty URL no source is set; otherwise the thumbnail stays visible until
        // onRenderedFirstFrame swaps the views.
        if (!TextUtils.isEmpty(mediaUrl)) {
            thumbnailView.setVisibility(View.VISIBLE);
            String url = mediaUrl;
            MediaSourceCache sourceFactory = mediaSourceFactory;
            sourceFactory.getClass();
            Log.i("DevPurePlayer", " 1 : " + MediaSourceCache.toKey(url));
            // The same key from toKey is logged and used for the cache lookup, so the log matches
            // the source that is played.
            player.setMediaSource(sourceFactory.getSource(MediaSourceCache.toKey(mediaUrl)));
        }
    }


    /**
     * A null or empty URL is ignored and the previous mediaUrl kept; the suffix check is
     * case-sensitive, so "clip.MP4" takes the image branch.
     */
    public final void setMediaUrl(String mediaUrlToPlay, boolean showThreaded) {
        if (!TextUtils.isEmpty(mediaUrlToPlay)) {
            mediaUrl = mediaUrlToPlay;
            if (mediaUrlToPlay.endsWith(".mp4")) {
                playerView.setVisibility(View.VISIBLE);
                thumbnailView.setVisibility(View.GONE);
                // Without a player the URL is only stored; initPlayer loads it later.
                if (player != null) {
                    MediaSourceCache sourceFactory = mediaSourceFactory;
                    sourceFactory.getClass();
                    player.setMediaSource(sourceFactory.getSource(MediaSourceCache.toKey(mediaUrlToPlay)));
                }
            } else {
                playerView.setVisibility(GONE);
                thumbnailView.setVisibility(View.VISIBLE);

                // The view's context must be an Activity, because this cast sits outside the try
                // block and fails for any other context.
                Activity activity = (Activity) thumbnailView.getContext();
                if (!TextUtils.isEmpty(mediaUrl)) {
                    Thread thread;
                    try {
                        // When showThreaded is true an ImageLoadTask runs on a new thread;
                        // otherwise Glide loads the image into the thumbnail on the calling
                        // thread, and any exception is printed, leaving the thumbnail visible but
                        // possibly empty.
                        if (showThreaded) {
                            thread = new Thread(new ImageLoadTask(this, activity, 24, false));
                            thread.start();
                            return;
                        }
                        ((RequestBuilder) Glide.with(thumbnailView.getContext()).load(mediaUrl).I().b()).into(thumbnailView);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void checkAttached() {
        super.isAttachedToWindow();
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }


    /**
     * Delegated to the PlayerView, which decides how video frames fit its bounds.
     */
    public void setResizeMode(int mode) {
        playerView.setResizeMode(mode);
    }

    public int getResizeMode() {
        return playerView.getResizeMode();
    }

    /**
     * Stored even without a player, and applied at once when one exists.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        PlayerController playerRef = player;
        if (playerRef != null) {
            playerRef.setPlayWhenReady(playWhenReady);
        }
    }

    public void setOnAudioTrackSelectorGottenListener(listeners.OnAudioTrackSelectorGottenListener listener) {
        holder.getClass();
    }


    public void setOnVideoProgressListener(listeners.OnVideoProgressListener listener) {
    }


    public void setSkinPreviewType(int skinPreviewType) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo size) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
    }

    @Override
    public final void onAudioSessionChanged(int audioSessionId) {
    }

    /**
     * States 1 to 4 are logged as idle, buffering, ready and ended; in idle, buffering and ended
     * the placeholder is shown for a null or ".mp4" URL and hidden otherwise, e.g. "a.jpg" while
     * buffering hides it, and only ready touches the progress bar, hiding it together with the
     * placeholder.
     */
    @Override
    public final void onPlayerStateChanged(int state, boolean playWhenReady) {
        super.isAttachedToWindow();
        if (state == 3) {
            holder.getClass();
        }
        if (state == 1) {
            String url = mediaUrl;
            if (url == null) {
                placeholderView.setVisibility(View.VISIBLE);
            } else if (url.endsWith(".mp4")) {
                placeholderView.setVisibility(View.VISIBLE);
            } else {
                placeholderView.setVisibility(View.GONE);
            }
            Log.i("PurePlayerViewSet", " : STATE_IDLE");
        } else if (state == 2) {
            String url = mediaUrl;
            if (url == null) {
                placeholderView.setVisibility(View.VISIBLE);
            } else if (url.endsWith(".mp4")) {
                placeholderView.setVisibility(View.VISIBLE);
            } else {
                placeholderView.setVisibility(View.GONE);
            }
            Log.i("PurePlayerViewSet", " : STATE_BUFFERING");
        } else if (state == 3) {
            progressBar.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
            Log.i("PurePlayerViewSet", " : STATE_READY");
        } else if (state == 4) {
            String url = mediaUrl;
            if (url == null) {
                placeholderView.setVisibility(View.VISIBLE);
            } else if (url.endsWith(".mp4")) {
                placeholderView.setVisibility(View.VISIBLE);
            } else {
                placeholderView.setVisibility(View.GONE);
            }
            Log.i("PurePlayerViewSet", " : STATE_ENDED");
        }
    }

    @Override
    public final void onRenderingReset() {
        super.isAttachedToWindow();
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPlayingChanged(boolean playing) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    @Override
    public final void onSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
    }

    @Override
    public final void onShuffleModeChanged(boolean enabled) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onPlaybackParamsChanged(PlaybackParams params) {
    }

    @Override
    public final void onMetadataListChanged(List metadataList) {
    }

    @Override
    public final void onCommandsChanged(CommandSet commands) {
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int reason) {
    }

    @Override
    public final void onTracksChanged(TrackGroups trackGroups, SelectionArray selections) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaDetails metadata) {
    }

    @Override
    public final void onMediaDetailsChanged(MediaDetails details) {
    }

    /**
     * A null URL shows the thumbnail without changing the player view; an ".mp4" URL shows the
     * video and hides the thumbnail, and any other URL does the opposite.
     */
    @Override
    public final void onRenderedFirstFrame() {
        String url = mediaUrl;
        if (url == null) {
            thumbnailView.setVisibility(View.VISIBLE);
        } else if (url.endsWith(".mp4")) {
            playerView.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Releases the player, if any, and forgets the URL, so the next initPlayer and setMediaUrl
     * start afresh.
     */
    public final void reset() {
        release();
        mediaUrl = null;
    }

    /**
     * Does nothing when no player exists, so a second call after a completed release has no
     * effect.
     */
    public final void release() {
        PlayerController playerRef = player;
        if (playerRef != null) {
            playerRef.verifyThread();
            // Below Lollipop the controller holds its own AudioTrack, which is released and
            // cleared here.
            if (PlatformUtil.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                AudioTrack track = playerRef.audioTrack;
                if (track != null) {
                    track.release();
                    playerRef.audioTrack = null;
                }
            }
            playerRef.becomingNoisyHandler.disable();
            playback.VolumeManager volumeManager = playerRef.volumeManager;
            VolumeChangeReceiver receiver = volumeManager.receiver;
            // Unregistered only if registered; a RuntimeException from unregisterReceiver is
            // logged, and the field is cleared either way so no later call tries again.
            if (receiver != null) {
                try {
                    volumeManager.context.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    Checks.logWarning("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.receiver = null;
            }
            playerRef.wakeLockManager.getClass();
            playerRef.wifiLockManager.getClass();
            playback.FocusController focusController = playerRef.audioFocus;
            // The focus controller drops its reference to the player before abandoning audio
            // focus.
            focusController.playerControl = null;
            focusController.abandonFocus();
            playback.CorePlayer corePlayer = playerRef.corePlayer;
            corePlayer.getClass();
            // The log line identifies this core player by its identity hash in hex, followed by
            // device info and the registered modules string.
            String hexString = Integer.toHexString(System.identityHashCode(corePlayer));
            String deviceInfo = PlatformUtil.DEVICE_INFO;
            HashSet registeredModules = playback.LibraryInfo.registeredModules;
            String modulesString;
            // The modules string is read under the LibraryInfo class lock.
            synchronized (playback.LibraryInfo.class) {
                modulesString = playback.LibraryInfo.registeredModulesString;
            }
            Log.i("ExoPlayerImpl",
                    SharedHelpers.builderOf(SharedHelpers.lengthPlus(modulesString, SharedHelpers.lengthPlus(deviceInfo, SharedHelpers.lengthPlus(hexString, 36))), "Release ", hexString, " [ExoPlayerLib/2.15.1] [", deviceInfo).append("] [")
                    .append(modulesString).append("]").toString());
            playback.InternalPlayer internalPlayer = corePlayer.internalPlayer;
            boolean released;
            // If the internal player is not yet released and its thread is alive, message 7 is
            // sent and the caller waits up to releaseTimeoutMs; released then mirrors the internal
            // flag, while an already released or dead thread leaves it true.
            synchronized (internalPlayer) {
                released = true;
                if (!internalPlayer.released && internalPlayer.playbackThread.isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    internalPlayer.waitUninterruptibly(new WaitCondition(11, internalPlayer), internalPlayer.releaseTimeoutMs);
                    released = internalPlayer.released;
                }
            }
            // When the wait ends without release, event 11 is queued and flushed now, while
            // listeners are still registered, because the loop below clears them.
            if (!released) {
                util.ListenerSet listenerSet = corePlayer.listenerSet;
                listenerSet.queueEvent(11, new ListenerEvent(14));
                listenerSet.flushEvents();
            }
            util.ListenerSet listenerSet = corePlayer.listenerSet;
            CopyOnWriteArraySet holders = listenerSet.listeners;
            Iterator it = holders.iterator();
            // Each holder is marked released, and holders that need an iteration-finished event
            // receive one with their built flags before the set is cleared.
            while (it.hasNext()) {
                util.ListenerHolder listenerHolder = (util.ListenerHolder) it.next();
                IterationFinishedEvent finishedEvent = listenerSet.iterationFinishedEvent;
                listenerHolder.released = true;
                if (listenerHolder.needsIterationFinishedEvent) {
                    finishedEvent.invoke(listenerHolder.listener, listenerHolder.flagsBuilder.build());
                }
            }
            holders.clear();
            listenerSet.released = true;
            // A null token removes every pending callback and message on the playback handler.
            corePlayer.playbackHandler.handler.removeCallbacksAndMessages(null);
            analytics.EventCollector collector = corePlayer.eventCollector;
            if (collector != null) {
                // Drops the bandwidth dispatcher entries that point at this collector; the
                // CopyOnWriteArrayList iterator is a snapshot, so removing during the loop does
                // not throw.
                CopyOnWriteArrayList entries = corePlayer.bandwidthMeter.dispatcher.listeners;
                Iterator it2 = entries.iterator();
                while (it2.hasNext()) {
                    ListenerEntry entry = (ListenerEntry) it2.next();
                    if (entry.listener == collector) {
                        entry.released = true;
                        entries.remove(entry);
                    }
                }
            }
            // The state is moved to playback state 1, its loading period reset to the current
            // period, the buffered position set to the current position and the total buffered
            // duration zeroed.
            playback.PlaybackState stoppedState = corePlayer.playbackState.copyWithPlaybackState(1);
            corePlayer.playbackState = stoppedState;
            playback.PlaybackState resetState = stoppedState.copyWithLoadingPeriod(stoppedState.periodId);
            corePlayer.playbackState = resetState;
            resetState.bufferedPosition = resetState.position;
            corePlayer.playbackState.totalBufferedDuration = 0L;
            analytics.EventCollector eventCollector = playerRef.eventCollector;
            // The event time is stored under 1036 before the event is sent, and checkNotNull
            // requires the collector's handler to exist before the follow-up task is posted to it.
            analytics.EventStamp eventTime = eventCollector.createEventTime();
            eventCollector.eventTimes.put(1036, eventTime);
            eventCollector.sendEvent(eventTime, 1036, new ListenerEvent(16));
            util.HandlerWrapper handlerWrapper = eventCollector.handler;
            Checks.checkNotNull(handlerWrapper);
            handlerWrapper.handler.post(new PostedTask(16, eventCollector));
            // Surface callbacks are removed before the surface is released, so no callback reaches
            // a released surface.
            playerRef.removeSurfaceCallbacks();
            Surface surface = playerRef.surface;
            if (surface != null) {
                surface.release();
                playerRef.surface = null;
            }
            playerRef.cues = Collections.EMPTY_LIST;
            // Clearing player and trackSelector makes the next initPlayer build a new controller
            // and selector.
            player = null;
            trackSelector = null;
        }
    }
}
