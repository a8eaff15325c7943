/*
 * Shows call-screen themes as a grid of thumbnails whose cell height comes from a third of the
 * usable screen width. The constructor measures the width once, so every cell gets the same fixed
 * height. Each bind marks the theme matching the saved "in_call_thumb" preference with a checkmark
 * and starts a Glide load of its thumbnail. Clicks go to CallThemeClickListener, which reads
 * activity, items, filesDir and themeCallback from this adapter and calls back into loadThumbnail.
 */
package app.calllog.ui;

import app.brileto.listeners.ImageLoadCallback;
import app.brileto.listeners.ThemeCallback;

import prefs.AppSetIdState;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public final class CallThemeAdapter extends RecyclerAdapter {
    public final Activity activity;
    public final File filesDir;
    public final ArrayList items;
    public final int itemHeight;
    public final AppSetIdState preferences;
    public final ThemeCallback themeCallback;

    public CallThemeAdapter(Activity activity, ArrayList list, ThemeCallback callback) {
        this.activity = activity;
        this.items = list;
        this.preferences = new AppSetIdState(activity, 2);
        this.filesDir = activity.getFilesDir();
        int width;
        // On API 30 and later, the width is the window bounds minus the left and right system-bar
        // insets. Older releases fall back to the display's pixel width, which subtracts no
        // insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            width = metrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }
        // Three columns, each item in a 16:9 portrait ratio
        this.itemHeight = Math.round((Math.round(width / 3.0f) - 30) * (16.0f / 9.0f));
        this.themeCallback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder vh, int pos) {
        CallThemeViewHolder holder = (CallThemeViewHolder) vh;
        View itemView = holder.itemView;
        // The height is written into the view's existing layout params, which are present because
        // the view was inflated against its parent.
        itemView.getLayoutParams().height = itemHeight;
        itemView.invalidate();

        ArrayList items = this.items;
        model.ThemeItem theme = (model.ThemeItem) items.get(pos);
        AppSetIdState prefs = this.preferences;
        String savedThumb = prefs.getString("in_call_thumb");
        ImageView checkmark = holder.checkmark;
        // The checkmark is hidden first so a recycled cell does not keep the previous theme's
        // mark; either check below can show it again.
        checkmark.setVisibility(View.GONE);

        if (savedThumb != null && savedThumb.equals(theme.thumbUrl)) {
            checkmark.setVisibility(View.VISIBLE);
        }
        // The saved value also matches when its file name equals that of the theme's videoUrl. For
        // example, a saved path ending in x.mp4 selects the theme whose video ends in x.mp4,
        // whatever the directories.
        if (savedThumb != null && new File(savedThumb).getName().equals(new File(((model.ThemeItem) items.get(pos)).videoUrl).getName())) {
            checkmark.setVisibility(View.VISIBLE);
        }

        // CallThemeClickListener branches on this scale type. It opens or downloads a theme only
        // under CENTER_CROP and reloads the thumbnail under CENTER, so a cell still at
        // CENTER_INSIDE does neither.
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loadThumbnail(holder, theme.thumbUrl);
        itemView.setOnClickListener(new CallThemeClickListener(this, holder, pos));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CallThemeViewHolder(LayoutInflater.from(this.activity).inflate(2131558485, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final void loadThumbnail(CallThemeViewHolder holder, String url) {
        // The request is built on the application context, and an ImageLoadCallback holding this
        // holder is attached before loading into the thumbnail.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity.getApplicationContext()).load(url).l(2131231113)).f(2131231116)).F(new ImageLoadCallback(1, holder));
        request.into(holder.thumbnail);
    }
}
