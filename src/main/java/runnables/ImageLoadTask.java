/*
 * Loads a still image for a player view in two steps. A background run reads the view's mediaUrl,
 * decodes and blurs it, and posts a second instance of this class to the activity's UI thread.
 * That second instance only sets the bitmap on the view's thumbnail.
 */
package runnables;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mitaLio.BrileTo.PhoneCallModels.StrechPlayerView;

import imaging.BlurUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * Background image load of StrechPlayerView (kind 24): decodes the view's still-image URL (a file
 * path, or an http(s) address), blurs it and shows it in the view's thumbnail on the UI thread
 * (kind 25, which sets the blurred picture there).
 */
public final class ImageLoadTask implements Runnable {
    public final StrechPlayerView view;
    public final Activity activity;
    public final int kind;
    public final Bitmap thumbnail;

    /**
     * Background form: thumbnail stays null, and activity must be non-null because the result is
     * posted through it.
     */
    public ImageLoadTask(StrechPlayerView view, Activity activity, int kind, boolean unused) {
        this.view = view;
        this.activity = activity;
        this.kind = kind;
        this.thumbnail = null;
    }

    /** Kind 25 (UI thread): shows thumbnail, the blurred picture, in the view's thumbnail. */
    public ImageLoadTask(StrechPlayerView view, Bitmap thumbnail) {
        this.view = view;
        this.activity = null;
        this.kind = 25;
        this.thumbnail = thumbnail;
    }

    @Override
    public void run() {
        // Kind 25 touches a view, so it must run on the UI thread; every other kind does the
        // loading.
        if (kind == 25) {
            view.thumbnailView.setImageBitmap(thumbnail);
            return;
        }
        String url = view.mediaUrl;
        if (url == null) {
            return;
        }
        try {
            Bitmap bitmap;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(url);
            }
            // A null bitmap means the data could not be decoded; nothing is posted and the
            // thumbnail keeps its current image.
            if (bitmap == null) {
                return;
            }
            Bitmap blurred = BlurUtils.blur(bitmap);
            activity.runOnUiThread(new ImageLoadTask(view, blurred));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
