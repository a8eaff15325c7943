/*
 * Builds the image and video theme lists of CallActivity_ThemeChange from a JSON response cached
 * in its prefs, then shows one of them in a three-column grid. The loading branch fills the
 * activity's shared imageList and videoList in place, then posts the view work back to the UI
 * thread, so the adapter is made only after the lists are filled. photoOrVideoIntent picks the
 * list shown: 0 gives images, and any other value gives videos.
 */
package app.brileto.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calllog.ui.CallThemeAdapter;

import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;

import decoration.ThemeGridDecoration;
import model.ThemeItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Index 0 installs the gallery adapter and index 2 sets up its grid, both on the UI thread. Any
 * other index rebuilds both theme lists, posting index 2 and then index 0 to the UI thread.
 */
public final class ThemeListLoader implements Runnable {
    public final CallActivity_ThemeChange activity;
    public final int index;

    public ThemeListLoader(CallActivity_ThemeChange activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (index) {
            case 0:
                try {
                    // layoutEmpty is hidden whichever list is chosen, even an empty one.
                    activity.layoutEmpty.setVisibility(View.GONE);
                    if (activity.photoOrVideoIntent == 0) {
                        activity.galleryAdapter = new CallThemeAdapter(activity, activity.imageList, activity);
                        activity.galleryRecyclerView.setAdapter(activity.galleryAdapter);
                        return;
                    } else {
                        activity.galleryAdapter = new CallThemeAdapter(activity, activity.videoList, activity);
                        activity.galleryRecyclerView.setAdapter(activity.galleryAdapter);
                        return;
                    }
                } catch (Exception e) {
                    // Any failure is rethrown unchecked rather than logged, so it surfaces on the
                    // UI thread.
                    throw new RuntimeException(e);
                }
            case 2:
                activity.galleryRecyclerView.setLayoutManager(new GridLayoutManager(3));
                ThemeGridDecoration itemDecoration = new ThemeGridDecoration();
                RecyclerView recyclerView = activity.galleryRecyclerView;
                // With clipping off and 30 pixels of padding on each side, items scroll through
                // the padded edge and the scroll bar sits outside it.
                recyclerView.setClipToPadding(false);
                recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                recyclerView.setPadding(30, 30, 30, 30);
                activity.galleryRecyclerView.g(itemDecoration);
                return;
            default:
                ArrayList videoList = activity.videoList;
                ArrayList imageList = activity.imageList;
                try {
                    // Clearing first makes a repeated load replace the entries instead of
                    // appending duplicates.
                    videoList.clear();
                    imageList.clear();
                    // The grid set-up touches views, so it runs on the UI thread, ahead of index 0.
                    activity.runOnUiThread(new ThemeListLoader(activity, 2));
                    // A parse failure jumps to the catch with the lists as filled so far: a video
                    // entry lacking thumb, for example, stops the loop with earlier videos kept
                    // and imageList holding only the local background.
                    JSONObject response = new JSONObject(activity.prefs.getString("response"));
                    String baseUri = response.getString("uri");
                    JSONArray videoData = response.getJSONArray("videoData");
                    JSONArray imageData = response.getJSONArray("imageData");
                    File filesDir = activity.getFilesDir();
                    // localPath and localThumb name the same file, so the stored background is its
                    // own thumbnail.
                    String localPath = new File(filesDir, "bgscreen.webp").getAbsolutePath();
                    String localThumb = new File(activity.getFilesDir(), "bgscreen.webp").getAbsolutePath();
                    // The locally stored background always comes first in the image list
                    imageList.add(new ThemeItem(localPath, localThumb, false, false));
                    for (int i = 0; i < videoData.length(); i++) {
                        JSONObject item = videoData.getJSONObject(i);
                        item.getInt("id");
                        // Paths are joined to uri by plain concatenation: base X/ and path a.mp4
                        // give X/a.mp4.
                        String path = baseUri + item.getString("path");
                        String thumb = baseUri + item.getString("thumb");
                        // Video items pass true for both flags; image items pass false then true,
                        // and only the local background passes false for both.
                        videoList.add(new ThemeItem(path, thumb, true, true));
                    }
                    for (int i = 0; i < imageData.length(); i++) {
                        JSONObject item = imageData.getJSONObject(i);
                        item.getInt("id");
                        String path = baseUri + item.getString("path");
                        String thumb = baseUri + item.getString("thumb");
                        imageList.add(new ThemeItem(path, thumb, false, true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted outside the try, so the adapter is installed even after a parse failure,
                // showing whatever was collected.
                activity.runOnUiThread(new ThemeListLoader(activity, 0));
                return;
        }
    }
}
