/*
 * Streams the source into a .part file beside the final name. Only a fully copied file is renamed
 * into place. On the main thread, the activity's path is then pointed at the result before the
 * theme is applied.
 */
package app.brileto.listeners;

import android.os.AsyncTask;

import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a theme that is not yet in the app's files (a remote URL, or a local file elsewhere)
 * into filesDir under its file name, then applies it like CopyWallpaperTask.
 */
public final class DownloadWallpaperTask extends AsyncTask<String, Void, Boolean> {
    public final PreviewWallpPhoneCall activity;
    public File target;

    public DownloadWallpaperTask(PreviewWallpPhoneCall activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        String source = paths[0];
        // The last path segment becomes the file name: a source ending in /themes/rain.mp4 becomes
        // filesDir/rain.mp4. A URL's query string stays part of the name.
        target = new File(activity.filesDir, new File(source).getName());
        // Writing to a side file keeps a half-finished download from ever appearing under the
        // target name.
        File partial = new File(activity.filesDir, target.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            InputStream in;
            if (source.startsWith("http://") || source.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(source).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // Any status other than 200 fails without writing anything.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(source);
            }
            // in joins the try-with-resources here, so the network or file stream is closed even
            // if the copy throws.
            try (InputStream input = in; OutputStream out = new FileOutputStream(partial)) {
                CopyWallpaperTask.copy(input, out);
            }
            // renameTo reports failure by returning false rather than throwing, and that value
            // becomes the task result.
            return partial.renameTo(target);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            partial.delete();
            return false;
        } finally {
            // Runs on every exit, including the early return on a bad status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // target is set in doInBackground, which always runs before this method.
        if (downloaded) {
            // The blurred copy is decoded from path, so it must name the local file now.
            activity.path = target.getAbsolutePath();
        }
        CopyWallpaperTask.applyResult(activity, downloaded);
    }
}
