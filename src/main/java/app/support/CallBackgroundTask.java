/*
 * Posted to the UI thread, it points the call screen's player at uri and starts it.
 */
package app.support;

import android.text.TextUtils;

import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;

/**
 * UI-thread job that (re)starts the call screen's background: the stored picture or looping
 * video at uri, played by the screen's StrechPlayerView.
 */
public final class CallBackgroundTask implements Runnable {
    public final PrenetPhoneCall activity;
    public final String uri;
    public final int kind;

    public CallBackgroundTask(PrenetPhoneCall activity, String uri, int kind, boolean unused) {
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The finishing check keeps a late-posted task from starting playback on a screen that is
        // closing.
        if (TextUtils.isEmpty(uri) || activity.isFinishing()) {
            return;
        }
        activity.playerView.initPlayer();
        activity.playerView.setMediaUrl(uri, true);
    }
}
