/*
 * Both player callbacks go through onPlaybackStateChanged. It posts this same object to the UI
 * thread, and run hides the view there.
 */
package app.brileto.listeners;

import android.view.View;

import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;

import playback.PlayerEventListener;

/**
 * Player listener of the wallpaper preview: hides the preview's progress layout once the video is
 * ready to play (state 3), by running itself on the UI thread.
 */
public final class ProgressVisibilityListener implements PlayerEventListener, Runnable {
    public final PreviewWallpPhoneCall activity;

    public ProgressVisibilityListener(PreviewWallpPhoneCall activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Every report of state 3 posts again; hiding a layout that is already gone changes
        // nothing.
        if (state == 3) {
            activity.runOnUiThread(this);
        }
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerStateChanged(int state, boolean playWhenReady) {
        onPlaybackStateChanged(state);
    }
}
