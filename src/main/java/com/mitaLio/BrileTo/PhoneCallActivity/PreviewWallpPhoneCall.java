/*
 * Shows a full-screen preview of a chosen call-screen wallpaper, either a still image or a video,
 * and records the applied choice in preferences. onCreate reads the path, thumbnail, file name and
 * video flag from the launching intent, then shows either the image view or the player. onResume
 * loads the media, and builds the player afresh each time because onPause and onDestroy release
 * it. The isVideo and blurEnabled flags steer both onResume and saveBlurredWallpaper. When blur is
 * on for a still, saveBlurredWallpaper writes a blurred JPEG into the app's files directory, then
 * stores the resulting path and the thumbnail under fixed preference keys.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import app.brileto.listeners.BlurCheckedListener;
import app.brileto.listeners.WallpaperPreviewClickListener;
import app.brileto.listeners.ImageLoadCallback;
import app.brileto.listeners.ProgressVisibilityListener;

import app.core.DialogHelper;

import imaging.BlurUtils;

import prefs.AppSetIdState;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallModels.StrechPlayerView;
import com.ncorti.slidetoact.SlideToActView;

import base.ObserverHost;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import playback.PlayerController;

public class PreviewWallpPhoneCall extends ObserverHost {
    /**
     * Filled from the launching intent in onCreate. path is both the preview source and, for
     * stills, the input to the blur, while videoName names the copy kept in filesDir.
     */
    public String path, galleryName, videoName, thumbPath;
    public Chronometer durationTimer;
    public File filesDir;
    public ImageView wallpaperImage;
    public RelativeLayout imageContainer;
    public SwitchCompat blurSwitch;
    public LinearLayout applyButton;
    /**
     * Both start false. For video, blurEnabled is passed to the player only in onResume, so a
     * change reaches the player only at the next resume.
     */
    public boolean isVideo, blurEnabled = false;
    public StrechPlayerView videoView;
    public AppCompatTextView titleText;
    public RelativeLayout blurButton;
    public ProgressDialog progressDialog;
    public SlideToActView slideToAct;
    public RelativeLayout progressLayout;
    public AppSetIdState prefsHolder;

    /**
     * Layout click handler for the back arrow; it goes through onBackPressed so the OK result is
     * set and the player is released.
     */
    public void malamalllout_back_click(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // RESULT_OK is set before super finishes the screen so the caller gets it.
        // The player is released here and again in onPause and onDestroy, so release must
        // tolerate being called more than once.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
        videoView.release();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_wallpaper);
        titleText = findViewById(R.id.toolbar_title);
        // Immersive sticky together with hidden navigation keeps the system bars hidden; a swipe
        // shows them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...theme downloading");
        progressDialog.setCancelable(false);
        // Captured once here; saveBlurredWallpaper builds both the blurred and the unblurred file
        // paths from it.
        filesDir = getFilesDir();

        applyButton = findViewById(R.id.set_wallpaper);
        blurButton = findViewById(R.id.blur_sec);
        imageContainer = findViewById(R.id.fullScreenContainer);
        blurSwitch = findViewById(R.id.switch_blur);
        wallpaperImage = findViewById(R.id.full_image);
        videoView = findViewById(R.id.full_video);
        durationTimer = findViewById(R.id.timer);
        AppCompatImageView backIcon = findViewById(R.id.previewCancel);
        AppCompatImageView closeIcon = findViewById(R.id.iv_close);
        slideToAct = findViewById(R.id.slide);
        progressLayout = findViewById(R.id.progressLayout);
        durationTimer.setText(getResources().getString(R.string.app_name));
        // Preferences wrapper whose editor saveBlurredWallpaper writes through.
        prefsHolder = new AppSetIdState(this, 2);
        progressLayout.setVisibility(View.GONE);
        slideToAct.setVisibility(View.VISIBLE);

        applyButton.setOnClickListener(new WallpaperPreviewClickListener(this, 0));
        // Any failure while reading or using the extras lands in the catch, which shows an error
        // dialog. A missing path reaching new File in the still branch is one such failure. The
        // listeners after the catch are attached either way.
        try {
            path = getIntent().getStringExtra("path");
            galleryName = getIntent().getStringExtra("gallery");
            Glide.b(this).c(this).l(path).D(wallpaperImage);
            Log.e("path_link", path);
            thumbPath = getIntent().getStringExtra("thumb");
            videoName = getIntent().getStringExtra("videoName");
            isVideo = getIntent().getBooleanExtra("isVideo", false);
            // For video, both image views are hidden and the player is shown; the player itself is
            // prepared in onResume, not here.
            if (isVideo) {
                imageContainer.setVisibility(View.GONE);
                wallpaperImage.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
            } else {
                if (new File(path).getName().equalsIgnoreCase("bgscreen.webp")) {
                    imageContainer.setVisibility(View.GONE);
                } else imageContainer.setVisibility(View.GONE);
                wallpaperImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DialogHelper.showDialog(this, "Something went wrong!", "Ok", null, new WallpaperPreviewClickListener(this, 1));
            e.printStackTrace();
        }
        blurSwitch.setOnCheckedChangeListener(new BlurCheckedListener(this));
        blurButton.setOnClickListener(new WallpaperPreviewClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Released on destroy as well as on pause. onResume calls initPlayer again, so a paused
        // screen comes back with a fresh player.
        if (videoView != null) videoView.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) videoView.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        try {
            titleText = findViewById(R.id.toolbar_title);
            if (videoView != null) {
                if (isVideo) {
                    // initPlayer must run before setMediaUrl and before videoView.player is read
                    // below. That field can still be null, hence the check.
                    videoView.initPlayer();
                    videoView.setMediaUrl(path, blurEnabled);
                    videoView.setResizeMode(4);
                    // The listener is stored on the view, and is also added to the player's event
                    // collector when a player exists.
                    videoView.analyticsListener = new ProgressVisibilityListener(this);
                    PlayerController videoPlayer = videoView.player;
                    if (videoPlayer != null)
                        videoPlayer.eventCollector.a0(videoView.analyticsListener);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    // Stills are reloaded through Glide on each resume, this time with a load
                    // callback attached.
                    Glide.b(this).c(this).l(path).F(new ImageLoadCallback(0, this)).D(wallpaperImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes without setting a result, unlike onBackPressed; the player is released by onPause.
     */
    public void openAlertDialog_click(View view) {
        finish();
    }

    // Stores the applied file's path (the blurred copy, null if it could not be written, or with blur
    // off the copy under videoName) and the thumbnail in the preferences.
    public final void saveBlurredWallpaper() {
        try {
            // For example, "sky.jpg" becomes "sky_blur.jpg". A name without ".jpg" stays
            // unchanged, so the blurred output and the unblurred copy share one path. A null
            // videoName throws into the outer catch, and nothing is stored.
            String fileName = videoName.replace(".jpg", "_blur.jpg");
            String filePath = new File(filesDir, fileName).getAbsolutePath();
            try {
                // With blur off (or for a video, which has no still to blur) the unblurred copy
                // kept in filesDir under videoName is applied.
                if (blurEnabled && !isVideo) {
                    Bitmap sourceBitmap = BitmapFactory.decodeFile(path);
                    Bitmap blurredBitmap = BlurUtils.blur(sourceBitmap);
                    try (FileOutputStream out = new FileOutputStream(filePath)) {
                        // Quality 100 is the JPEG maximum. The try-with-resources block closes the
                        // stream even if compress throws.
                        blurredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                } else {
                    filePath = new File(filesDir, videoName).getAbsolutePath();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Only a file that cannot be opened clears the path. Any other I/O error skips to
                // the outer catch, which leaves both preference keys untouched.
                filePath = null;
            }
            // Both keys go through the same holder's editor, each with its own synchronous commit,
            // so the URI is already stored before the thumbnail is written.
            SharedPreferences.Editor uriEditor = (SharedPreferences.Editor) prefsHolder.editor;
            uriEditor.putString("inc_screen_uri", filePath);
            uriEditor.commit();
            SharedPreferences.Editor thumbEditor = (SharedPreferences.Editor) prefsHolder.editor;
            thumbEditor.putString("in_call_thumb", thumbPath);
            thumbEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
