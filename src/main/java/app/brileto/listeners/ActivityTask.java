/*
 * Runs one of four continuation steps, chosen by the constructor index, when the ContinueCallback
 * base calls onContinue. Index 0 closes the block-call screen with closing animations. Index 1
 * applies, copies or downloads the wallpaper previewed in PreviewWallpPhoneCall. Index 2 opens the
 * theme screen with photoOrVideoIntent 1, and any other index opens the button screen from a
 * SettingsPanel's activity. The target must match the type that the chosen branch casts to.
 */
package app.brileto.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.internal.ads.SettingsPanel;
import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.ButtonPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;
import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import app.dialer.ui.MenuClickListener;

import callback.ContinueCallback;

import java.io.File;

public final class ActivityTask extends ContinueCallback {
    public final int index;
    public final Object target;

    public ActivityTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // callback.ContinueCallback
    public final void onContinue() {
        switch (this.index) {
            case 0:
                BlockCallPhoneCall blockCallPhoneCall = (BlockCallPhoneCall) this.target;
                blockCallPhoneCall.overridePendingTransition(com.mitaLio.BrileTo.R.anim.close_enter, com.mitaLio.BrileTo.R.anim.close_exit);
                // performDefaultBack runs while the activity is still open, before finish.
                BlockCallPhoneCall.performDefaultBack(blockCallPhoneCall);
                blockCallPhoneCall.finish();
                return;
            case 1:
                PreviewWallpPhoneCall previewWallpPhoneCall = ((WallpaperPreviewClickListener) this.target).activity;
                // Only the base name is compared, ignoring case, so any path whose file is named
                // bgscreen.webp counts as the local background.
                String name = new File(previewWallpPhoneCall.path).getName();
                if (name.equalsIgnoreCase("bgscreen.webp")) {
                    // The local background needs no copy or download: it is saved blurred,
                    // RESULT_OK is set and the screen finishes with no progress dialog.
                    previewWallpPhoneCall.saveBlurredWallpaper();
                    previewWallpPhoneCall.setResult(Activity.RESULT_OK);
                    previewWallpPhoneCall.finish();
                    Toast.makeText(previewWallpPhoneCall, "Set your theme successfully.", Toast.LENGTH_SHORT).show();
                } else if (previewWallpPhoneCall.galleryName.equalsIgnoreCase("photo")) {
                    // Gallery photos and videos both go through CopyWallpaperTask; the isShowing
                    // check stops a second tap from starting another copy while the progress
                    // dialog is up.
                    if (!previewWallpPhoneCall.progressDialog.isShowing()) {
                        previewWallpPhoneCall.progressDialog.show();
                        new CopyWallpaperTask(previewWallpPhoneCall).execute(previewWallpPhoneCall.path);
                    }
                } else if (previewWallpPhoneCall.galleryName.equalsIgnoreCase("video")) {
                    if (!previewWallpPhoneCall.progressDialog.isShowing()) {
                        previewWallpPhoneCall.progressDialog.show();
                        new CopyWallpaperTask(previewWallpPhoneCall).execute(previewWallpPhoneCall.path);
                    }
                } else if (!previewWallpPhoneCall.progressDialog.isShowing()) {
                    previewWallpPhoneCall.progressDialog.show();
                    // Already stored in the app's files: apply it directly, else fetch it first
                    if (new File(previewWallpPhoneCall.getFilesDir(), name).exists()) {
                        // The dialog just shown is dismissed at once, since the file is already
                        // stored and nothing needs fetching.
                        if (previewWallpPhoneCall.progressDialog.isShowing()) {
                            previewWallpPhoneCall.progressDialog.dismiss();
                        }
                        previewWallpPhoneCall.saveBlurredWallpaper();
                        previewWallpPhoneCall.setResult(Activity.RESULT_OK);
                        previewWallpPhoneCall.finish();
                        Toast.makeText(previewWallpPhoneCall, "Set your theme successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Otherwise the dialog stays up while DownloadWallpaperTask is given the
                        // full path.
                        new DownloadWallpaperTask(previewWallpPhoneCall).execute(previewWallpPhoneCall.path);
                    }
                }
                return;
            case 2:
                SettingsPanel settings = ((MenuClickListener) this.target).owner;
                // settings.activity must be a TabScreenPhoneCall for both casts.
                Intent intent = new Intent((TabScreenPhoneCall) settings.activity, CallActivity_ThemeChange.class);
                intent.putExtra("photoOrVideoIntent", 1);
                ((TabScreenPhoneCall) settings.activity).startActivity(intent);
                return;
            default:
                // The object in field activity must be a TabScreenPhoneCall, or the cast throws.
                TabScreenPhoneCall tabScreenPhoneCall = (TabScreenPhoneCall) ((SettingsPanel) this.target).activity;
                tabScreenPhoneCall.startActivity(new Intent(tabScreenPhoneCall, ButtonPhoneCall.class));
                return;
        }
    }
}
