/*
 * Copies one file into filesDir in the background and hands the result, on the main thread, to
 * applyResult, which DownloadWallpaperTask also uses. The target directory and name come from the
 * activity, and on success the theme is saved through it.
 */
package app.brileto.listeners;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a photo or video picked from the gallery into the app's files under its "videoName",
 * where saveBlurredWallpaper points the in-call background, then applies the theme.
 */
public final class CopyWallpaperTask extends AsyncTask<String, Void, Boolean> {
    public final PreviewWallpPhoneCall activity;

    public CopyWallpaperTask(PreviewWallpPhoneCall activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        // An existing file with that name is overwritten.
        File target = new File(activity.filesDir, activity.videoName);
        try (InputStream in = new FileInputStream(paths[0]); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A partly written file is removed, so no broken theme is left under videoName.
            target.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean copied) {
        applyResult(activity, copied);
    }

    /**
     * Streams the data in 8 KB chunks until read returns -1. Neither stream is closed here; the
     * callers own both.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Shared end of the copy and download tasks: on success the theme is saved and the preview
     * closes with RESULT_OK.
     */
    static void applyResult(PreviewWallpPhoneCall activity, boolean ok) {
        // The task can outlive the activity, and then nothing is shown or saved.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog is dismissed in both outcomes, so a failure leaves the preview open without
        // the spinner.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (!ok) {
            Toast.makeText(activity, "Theme could not be set, please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The theme is saved first. RESULT_OK then tells the caller the theme changed before the
        // preview closes.
        activity.saveBlurredWallpaper();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        Toast.makeText(activity, "Set your theme successfully.", Toast.LENGTH_SHORT).show();
    }
}
