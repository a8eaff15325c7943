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
    public final CallActivity_ThemeChange change;
    public final int index;

    public ThemeListLoader(CallActivity_ThemeChange callActivity_ThemeChange, int i) {
        this.index = i;
        this.change = callActivity_ThemeChange;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        CallActivity_ThemeChange callActivity_ThemeChange = this.change;
        switch (i) {
            case 0:
                try {
                    // 8 is View.GONE, which hides the empty placeholder.
                    callActivity_ThemeChange.layoutEmpty.setVisibility(View.GONE);
                    // Mode 0 shows the image list, and any other mode shows the video list.
                    if (callActivity_ThemeChange.photoOrVideoIntent == 0) {
                        callActivity_ThemeChange.galleryAdapter = new CallThemeAdapter(callActivity_ThemeChange, callActivity_ThemeChange.imageList, callActivity_ThemeChange);
                        callActivity_ThemeChange.galleryRecyclerView.setAdapter(callActivity_ThemeChange.galleryAdapter);
                        return;
                    } else {
                        callActivity_ThemeChange.galleryAdapter = new CallThemeAdapter(callActivity_ThemeChange, callActivity_ThemeChange.videoList, callActivity_ThemeChange);
                        callActivity_ThemeChange.galleryRecyclerView.setAdapter(callActivity_ThemeChange.galleryAdapter);
                        return;
                    }
                } catch (Exception e) {
                    // Failures here are rethrown unchecked instead of being logged.
                    throw new RuntimeException(e);
                }
            case 2:
                callActivity_ThemeChange.galleryRecyclerView.setLayoutManager(new GridLayoutManager(3));
                ThemeGridDecoration itemDecoration = new ThemeGridDecoration();
                RecyclerView recyclerView = callActivity_ThemeChange.galleryRecyclerView;
                recyclerView.setClipToPadding(false);
                // 33554432 is SCROLLBARS_OUTSIDE_OVERLAY, so the scroll bar does not take
                // space from the 30 px padding.
                recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                recyclerView.setPadding(30, 30, 30, 30);
                callActivity_ThemeChange.galleryRecyclerView.g(itemDecoration);
                return;
            default:
                ArrayList arrayList = callActivity_ThemeChange.videoList;
                ArrayList arrayList2 = callActivity_ThemeChange.imageList;
                try {
                    // Both lists are cleared first so another run does not duplicate entries.
                    arrayList.clear();
                    arrayList2.clear();
                    // The grid set-up touches views, so it runs on the UI thread, ahead of index 0.
                    callActivity_ThemeChange.runOnUiThread(new ThemeListLoader(callActivity_ThemeChange, 2));
                    // Missing or malformed JSON ends parsing. Entries added so far are kept.
                    JSONObject jSONObject = new JSONObject(callActivity_ThemeChange.prefs.getString("response"));
                    String string = jSONObject.getString("uri");
                    JSONArray jSONArray = jSONObject.getJSONArray("videoData");
                    JSONArray jSONArray2 = jSONObject.getJSONArray("imageData");
                    File filesDir = callActivity_ThemeChange.getFilesDir();
                    String absolutePath = new File(filesDir, "bgscreen.webp").getAbsolutePath();
                    String absolutePath2 = new File(callActivity_ThemeChange.getFilesDir(), "bgscreen.webp").getAbsolutePath();
                    // The locally stored background always comes first in the image list
                    arrayList2.add(new ThemeItem(absolutePath, absolutePath2, false, false));
                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                        // The id is never used, but a missing or non-numeric id throws and ends
                        // parsing there.
                        jSONObject2.getInt("id");
                        // Item URLs are the base followed by the relative path: uri "base/" and
                        // path "v1.mp4" give "base/v1.mp4".
                        String str2 = string + jSONObject2.getString("path");
                        String str3 = string + jSONObject2.getString("thumb");
                        arrayList.add(new ThemeItem(str2, str3, true, true));
                    }
                    for (int i5 = 0; i5 < jSONArray2.length(); i5++) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i5);
                        jSONObject3.getInt("id");
                        String str4 = string + jSONObject3.getString("path");
                        String str5 = string + jSONObject3.getString("thumb");
                        arrayList2.add(new ThemeItem(str4, str5, false, true));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Posted even after a parse error, so the screen always gets an adapter, possibly
                // holding only the local background or nothing.
                callActivity_ThemeChange.runOnUiThread(new ThemeListLoader(callActivity_ThemeChange, 0));
                return;
        }
    }
}
