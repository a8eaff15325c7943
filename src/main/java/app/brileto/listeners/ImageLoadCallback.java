/*
 * Handles the two outcomes of one image load, a for success and l for failure, according to kind.
 * For the preview, both outcomes hide the progress layout; for a grid cell, they set different
 * scale types.
 */
package app.brileto.listeners;

import android.view.View;
import android.widget.ImageView;

import app.calllog.ui.CallThemeViewHolder;

import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;

import Y0.w_2;
import n1.f_2;

/**
 * Image-load listener. Kind 1 (theme grid cell, target CallThemeViewHolder): a loaded thumbnail is
 * shown CENTER_CROP and a failed one CENTER; CallThemeClickListener reads that scale type to
 * decide whether a tap previews the theme or retries the thumbnail. Kind 0 (wallpaper preview,
 * target PreviewWallpPhoneCall): hides the progress layout once the image load ends.
 */
public final class ImageLoadCallback implements f_2 {
    /**
     * Chooses how target is cast; any kind other than 1 is treated as the preview activity.
     */
    public final int kind;
    public final Object target;

    public ImageLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object resource) {
        if (kind == 1) {
            ((CallThemeViewHolder) target).thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            ((PreviewWallpPhoneCall) target).progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void l(w_2 error) {
        // The error itself is not inspected; only the scale type changes, which marks the cell so
        // that a tap retries the thumbnail.
        if (kind == 1) {
            ((CallThemeViewHolder) target).thumbnail.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            ((PreviewWallpPhoneCall) target).progressLayout.setVisibility(View.GONE);
        }
    }
}
