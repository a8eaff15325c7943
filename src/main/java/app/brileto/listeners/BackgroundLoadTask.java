/*
 * Runs one of three background jobs, chosen by mode, with owner cast to the matching type in each
 * callback. Mode 0 downloads a theme file into a CallActivity_ThemeChange's files directory, shows
 * percent progress in its progressText, and then opens PreviewWallpPhoneCall on the saved file.
 * Mode 1 stores the theme list response in preferences under "response". It shows layoutEmpty
 * before the fetch and hides it after loadGallery. Any other mode builds a query URI from an
 * AdQueryLoader's params and loads the base URL plus that query into the loader's WebView. Results
 * pass through the owner's fields, so mode and owner type must agree, or the casts throw
 * ClassCastException.
 */
package app.brileto.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.O4_2;
import com.google.android.gms.internal.ads.P4_2;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.SharedHelpers;
import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;
import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import app.core.DialogHelper;
import prefs.AppSetIdState;
import util.AppUtils;
import log.AdLog;
import adquery.AdQueryLoader;
import adparams.QueryParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BackgroundLoadTask extends AsyncTask {
    /**
     * Picks the job in every callback: 0 is the theme download, 1 is the theme list, and any other
     * value is the ad query.
     */
    public final int mode;
    /**
     * A CallActivity_ThemeChange for modes 0 and 1, or an AdQueryLoader otherwise. Modes 0 and 1
     * leave their results in its fields rather than returning them.
     */
    public final Object owner;

    public BackgroundLoadTask(int mode, Object owner) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 0: {
                // Only urls[0] is read, so execute must be given at least one URL.
                String[] urls = (String[]) args;
                CallActivity_ThemeChange activity = (CallActivity_ThemeChange) owner;
                // Cleared first, so a failed download is not taken for an earlier one.
                activity.downloadFile = null;
                InputStream stream = null;
                OutputStream output = null;
                try {
                    activity.downloadUrl = new URL(urls[0]);
                    URLConnection connection = activity.downloadUrl.openConnection();
                    connection.connect();
                    // getContentLength is -1 when the server sends no length, which turns off
                    // progress reporting below.
                    activity.contentLength = connection.getContentLength();
                    // The bytes come from a second openStream call on the URL. The connection
                    // above serves only to read the length.
                    stream = new BufferedInputStream(activity.downloadUrl.openStream(), 8192);
                    // Saved as filesDir/videoName, where CallThemeClickListener looks for a
                    // downloaded theme; the preview writes any blurred copy under "_blur.jpg".
                    activity.downloadFile = new File(new File(activity.filesDir, activity.videoName).getAbsolutePath());
                    // Removes any earlier copy under the same name before the new bytes are
                    // written.
                    if (activity.downloadFile.isFile()) {
                        activity.downloadFile.delete();
                    }
                    output = new FileOutputStream(activity.downloadFile);
                    // Copies in 1024-byte chunks until read returns -1, and total counts the bytes
                    // read so far.
                    byte[] buffer = new byte[1024];
                    long total = 0L;
                    while (true) {
                        int count;
                        try {
                            count = stream.read(buffer);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Rethrown so the outer catch closes both streams and deletes the
                            // partial file.
                            throw e;
                        }
                            // End of stream: the file is flushed and closed here, so onPostExecute
                            // sees complete contents. A failure while closing is only printed, and
                            // the file is kept.
                            if (count == -1) {
                                try {
                                    output.flush();
                                    output.close();
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                                total += count;
                                try {
                                    // Percent is bytes read over content length, e.g. 4096 of
                                    // 16384 gives "25"; it is published before the chunk is
                                    // written, and only when the server sent a length.
                                    if (activity.contentLength > 0) {
                                        // The 100L long arithmetic keeps the product from
                                        // overflowing: in int, 100 * total would pass 2^31 once
                                        // total exceeds about 21,474,836 bytes.
                                        publishProgress(new String[]{String.valueOf((int) (100L * total / Long.parseLong(String.valueOf(activity.contentLength))))});
                                    }
                                    output.write(buffer, 0, count);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    throw e;
                                }
                    }
                } catch (Exception e) {
                    // A failed read, write or open closes the streams and leaves no file, so
                    // onPostExecute shows the download error and a later tap downloads again.
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    if (activity.downloadFile != null) {
                        activity.downloadFile.delete();
                    }
                    activity.downloadFile = null;
                }
                // Mode 0 returns nothing, and onPostExecute reads downloadFile from the activity
                // instead.
                return null;
            }
            case 1: {
                CallActivity_ThemeChange activity = (CallActivity_ThemeChange) owner;
                try {
                    String response = DialogHelper.fetchResponse(TabScreenPhoneCall.themeListUrl);
                    if (response != null) {
                        // Each run puts a new AppSetIdState(activity, 2) on the activity and
                        // writes through its editor. commit runs synchronously on this background
                        // thread, so the value is stored before onPostExecute runs.
                        activity.prefs = new AppSetIdState(activity, 2);
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
                        editor.putString("response", response.toString());
                        editor.commit();
                    }
                } catch (Exception e) {
                    // A failed fetch is logged and, like a null response, leaves stored
                    // preferences untouched; onPostExecute still runs.
                    e.printStackTrace();
                }
            }
            // Case 1's block falls through to this return, so mode 1 also yields null.
            return null;
            default: {
                AdQueryLoader loader = (AdQueryLoader) owner;
                try {
                    // Waits at most one second for adInfoFuture. On interruption, failure or
                    // timeout the error is logged and adInfo keeps whatever value it already had,
                    // possibly null.
                    loader.adInfo = (O4_2) loader.adInfoFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    AdLog.logError("", e);
                } catch (TimeoutException e) {
                    AdLog.logError("", e);
                }

                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) P7.d.p());
                QueryParams params = loader.params;
                // query, pubId and mappver are appended first, then every extraParams entry in the
                // TreeMap's sorted key order. Each value is cast to String.
                builder.appendQueryParameter("query", (String) params.query);
                builder.appendQueryParameter("pubId", (String) params.pubId);
                builder.appendQueryParameter("mappver", (String) params.appVersion);
                TreeMap tags = (TreeMap) params.extraParams;
                for (String name : (Set<String>) tags.keySet()) {
                    builder.appendQueryParameter(name, (String) tags.get(name));
                }

                Uri uri = builder.build();
                O4_2 ad = loader.adInfo;
                // When adInfo is present, the URI is passed with ad.b.c(loader.context) through
                // O4_2.d and the returned URI is used. A P4_2 failure is logged, and the URI built
                // above stays.
                if (ad != null) {
                    try {
                            uri = O4_2.d(uri, ad.b.c(loader.context));
                    } catch (P4_2 e) {
                        AdLog.logError("Unable to process ad data", e);
                    }
                }

                // The result joins the base URL, "#" and the encoded query, e.g. base +
                // "#query=abc&pubId=p1". onPostExecute hands this string to the WebView.
                return SharedHelpers.concat(loader.getBaseUrl(), "#", uri.getEncodedQuery());
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                // A failed download (no downloadFile) ends in the catch, which shows the download error.
                CallActivity_ThemeChange activity = (CallActivity_ThemeChange) owner;
                try {
                    // The loading views and dialog are closed first, so they are gone on both the
                    // preview path and the error path.
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.progressText.setVisibility(View.GONE);
                    if (activity.dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }
                    Intent intent = new Intent(activity.context, PreviewWallpPhoneCall.class);
                    intent.putExtra("videoName", activity.videoName);
                    // path and thumb both carry the downloaded file's absolute path, and request
                    // code 9 marks this preview's result.
                    intent.putExtra("path", activity.downloadFile.getAbsolutePath().toString());
                    intent.putExtra("thumb", activity.downloadFile.getAbsolutePath().toString());
                    intent.putExtra("isVideo", activity.isVideo);
                    intent.putExtra("gallery", "not");
                    activity.startActivityForResult(intent, 9);
                } catch (Exception e) {
                    AppUtils.showDownloadError(activity);
                }
            }
            break;
            case 1: {
                CallActivity_ThemeChange activity = (CallActivity_ThemeChange) owner;
                // loadGallery runs first, and only then is layoutEmpty (shown in onPreExecute)
                // hidden again.
                activity.loadGallery();
                activity.layoutEmpty.setVisibility(View.GONE);
            }
            break;
            default: {
                AdQueryLoader loader = (AdQueryLoader) owner;
                String uri = (String) result;
                WebView webView = loader.webView;
                // Skips loading when the loader has no WebView or no URL string arrived.
                if (webView != null && uri != null) {
                    webView.loadUrl(uri);
                }
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            default:
                super.onPreExecute();
                break;
            // Mode 1 shows layoutEmpty while the list is fetched, and onPostExecute hides it
            // again.
            case 1:
                ((CallActivity_ThemeChange) owner).layoutEmpty.setVisibility(View.VISIBLE);
                break;
            case 0:
                super.onPreExecute();
        }

    }

    @Override
    public void onProgressUpdate(Object[] progress) {
        switch (mode) {
            default:
                super.onProgressUpdate(progress);
                break;
            // Shows the percent string published by doInBackground, e.g. "Downloading
            // theme...25%".
            case 0: {
                String[] values = (String[]) progress;

                try {
                    values[0].equals("apply..99");
                } catch (Exception e) {
                }

                ((CallActivity_ThemeChange) owner).progressText.setText("Downloading theme..." + values[0] + "%");
            }
        }

    }
}
