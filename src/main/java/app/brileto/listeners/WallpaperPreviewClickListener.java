/*
 * One listener class serves three buttons of the preview, chosen by mode. Mode 0 applies nothing
 * itself: it stores an ActivityTask as the pending action of DialerUtils and starts loading the
 * ad.
 */
package app.brileto.listeners;

import android.view.View;

import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;

import app.ads.remote.DialerUtils;

/**
 * Clicks of the wallpaper preview: 0 applies the theme after an interstitial (ActivityTask 1),
 * 1 is the OK of the "Something went wrong!" dialog and closes the preview, 2 toggles blur.
 */
public final class WallpaperPreviewClickListener implements View.OnClickListener {
    public final PreviewWallpPhoneCall activity;
    public final int mode;

    public WallpaperPreviewClickListener(PreviewWallpPhoneCall activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Assigned before loadAd, so the pending task is already set when loading starts.
                DialerUtils.adLoader = new ActivityTask(1, this);
                DialerUtils.loadAd(activity);
                return;
            case 1:
                // finish here sets no result of its own.
                activity.finish();
                return;
            default:
                // The switch's own listener (BlurCheckedListener) updates blurEnabled.
                activity.blurSwitch.setChecked(!activity.blurSwitch.isChecked());
                return;
        }
    }
}
