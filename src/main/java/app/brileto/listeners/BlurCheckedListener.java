/*
 * Keeps the preview activity's blurEnabled in step with the switch. When a still image is shown,
 * it decodes the image again from path and sets either a blurred bitmap or the plain one.
 */
package app.brileto.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.CompoundButton;

import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;

import imaging.BlurUtils;

/**
 * Blur switch of the wallpaper preview: remembers the choice for saving and, for a still image,
 * shows the preview blurred or sharp.
 */
public final class BlurCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PreviewWallpPhoneCall activity;

    public BlurCheckedListener(PreviewWallpPhoneCall activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.blurEnabled = checked;
        // For videos, or a preview with no local path, only the flag is recorded.
        if (activity.isVideo || activity.path == null) {
            return;
        }
        // The file is decoded again on every toggle, so switching off shows the original instead
        // of undoing the blur. A file that cannot be decoded leaves the image unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(activity.path);
        if (bitmap != null) {
            activity.wallpaperImage.setImageBitmap(checked ? BlurUtils.blur(bitmap) : bitmap);
        }
    }
}
