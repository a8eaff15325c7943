/*
 * Handles two kinds of click, chosen by which constructor built the listener: action 0 for a theme
 * cell of CallThemeAdapter, action 1 for an entry of an OptionsDialog. For a theme it checks media
 * permissions first. It then either previews a file already stored in the app's files directory,
 * or stores the download details on the CallActivity_ThemeChange screen, shows a full-screen
 * progress dialog and starts BackgroundLoadTask on the video path. For a dialog entry it passes
 * the position to an OptionHandler and then closes the dialog. The target and source fields hold
 * different types per action, so each is cast only inside its matching branch.
 */
package app.calllog.ui;

import app.brileto.listeners.BackgroundLoadTask;
import app.brileto.listeners.ThemeCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;
import com.mitaLio.BrileTo.PhoneCallActivity.PreviewWallpPhoneCall;
import com.mitaLio.BrileTo.R;

import dialogs.OptionsDialog;
import options.OptionHandler;
import util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class CallThemeClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the adapter constructor and 1 by the dialog constructor; any value other than 0
     * takes the dialog branch.
     */
    public final int action;
    public final Object target;
    public final Object source;
    public final int position;

    public CallThemeClickListener(CallThemeAdapter callThemeAdapter, CallThemeViewHolder callThemeViewHolder, int position) {
        this.action = 0;
        this.target = callThemeAdapter;
        this.source = callThemeViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CallActivity_ThemeChange.isPickerRequested = Boolean.FALSE;
                CallThemeAdapter callThemeAdapter = (CallThemeAdapter) this.target;
                Activity activity = callThemeAdapter.activity;
                // When this returns false, the click ends here with nothing opened or downloaded.
                if (CallActivity_ThemeChange.requestMediaPermissions(activity)) {
                    CallThemeViewHolder callThemeViewHolder = (CallThemeViewHolder) this.source;
                    ImageView thumbnail = callThemeViewHolder.thumbnail;
                    ArrayList items = callThemeAdapter.items;
                    int position = this.position;
                    // Only the file name of videoUrl is kept. A video at some/dir/x.mp4 is looked
                    // for as x.mp4 directly under filesDir, the same name the adapter compares
                    // with the saved preference.
                    File file = new File(((model.ThemeItem) items.get(position)).videoUrl);
                    String name = file.getName();
                    File localFile = new File(callThemeAdapter.filesDir, name);
                    // Previewing or downloading happens only under CENTER_CROP. CENTER reloads the
                    // thumbnail, and any other scale type does nothing.
                    if (thumbnail.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                        if (localFile.exists()) {
                            Intent intent = new Intent(activity, PreviewWallpPhoneCall.class);
                            intent.putExtra("videoName", name);
                            intent.putExtra("path", localFile.getAbsolutePath());
                            intent.putExtra("thumb", ((model.ThemeItem) items.get(position)).thumbUrl);
                            intent.putExtra("isVideo", ((model.ThemeItem) items.get(position)).isVideo);
                            intent.putExtra("gallery", "not");
                            // The preview is started for a result with request code 9, so its
                            // answer reaches the activity's onActivityResult with that code.
                            activity.startActivityForResult(intent, 9);
                        } else if (AppUtils.canDownload(activity)) {
                            // Not downloaded yet: show the progress dialog and start the download
                            ThemeCallback themeCallback = callThemeAdapter.themeCallback;
                            boolean isVideo = ((model.ThemeItem) items.get(position)).isVideo;
                            String videoPath = ((model.ThemeItem) items.get(position)).videoUrl.toString();
                            // This requires the callback given to the adapter to be a
                            // CallActivity_ThemeChange; any other ThemeCallback throws
                            // ClassCastException here.
                            CallActivity_ThemeChange callActivity_ThemeChange = (CallActivity_ThemeChange) themeCallback;
                            // The video details are stored on the activity before the task starts,
                            // and the URL handed to the task is read back from videoPath below.
                            callActivity_ThemeChange.isVideo = Boolean.valueOf(isVideo);
                            callActivity_ThemeChange.videoName = name;
                            callActivity_ThemeChange.videoPath = videoPath;
                            callActivity_ThemeChange.dialog = new Dialog(callActivity_ThemeChange, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            callActivity_ThemeChange.dialog.setContentView(2131558472);
                            // Because the dialog is not cancelable, the back key does not close it
                            // while the download runs.
                            callActivity_ThemeChange.dialog.setCancelable(false);
                            callActivity_ThemeChange.loadingLayout = (RelativeLayout) callActivity_ThemeChange.dialog.findViewById(R.id.loding_layout);
                            callActivity_ThemeChange.contentLayout = (RelativeLayout) callActivity_ThemeChange.dialog.findViewById(R.id.layoutViewMain);
                            ImageView imageView = (ImageView) callActivity_ThemeChange.dialog.findViewById(R.id.imgCancel);
                            callActivity_ThemeChange.progressText = (TextView) callActivity_ThemeChange.dialog.findViewById(R.id.txtPer);
                            callActivity_ThemeChange.progressText.setText("0%");
                            // lottieView is a static field, so it always refers to the animation
                            // in the most recently built dialog.
                            CallActivity_ThemeChange.lottieView = (LottieAnimationView) callActivity_ThemeChange.dialog.findViewById(R.id.animation_view);
                            CallActivity_ThemeChange.lottieView.setAnimation(2131820544);
                            CallActivity_ThemeChange.lottieView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            CallActivity_ThemeChange.lottieView.setVisibility(View.VISIBLE);
                            callActivity_ThemeChange.loadingLayout.setVisibility(View.VISIBLE);
                            callActivity_ThemeChange.contentLayout.setVisibility(View.GONE);
                            callActivity_ThemeChange.dialog.show();
                            // The task receives the activity and a one-element array holding the
                            // video path.
                            BackgroundLoadTask backgroundLoadTask = new BackgroundLoadTask(0, callActivity_ThemeChange);
                            String[] urls = new String[1];
                            urls[0] = callActivity_ThemeChange.videoPath;
                            backgroundLoadTask.execute(urls);
                        } else {
                            // Reached when AppUtils.canDownload refuses, in which case neither a
                            // dialog nor a download is started.
                            AppUtils.showDownloadError(activity);
                        }
                    } else if (thumbnail.getScaleType() == ImageView.ScaleType.CENTER) {
                        // The item is looked up by the holder's current adapter position rather
                        // than the stored one, so the reload follows the cell if items moved after
                        // binding.
                        callThemeAdapter.loadThumbnail(callThemeViewHolder, ((model.ThemeItem) items.get(callThemeViewHolder.getAdapterPosition())).thumbUrl);
                    }
                    return;
                }
                return;
            default:
                // The handler runs with the chosen position before the dialog is dismissed.
                OptionHandler handler = (OptionHandler) this.source;
                handler.onOptionSelected(this.position);
                ((OptionsDialog) this.target).dismiss();
                return;
        }
    }

    /**
     * Builds the dialog variant: target is the dialog to dismiss, and source is the handler to
     * notify with position.
     */
    public CallThemeClickListener(OptionHandler handler, int position, OptionsDialog dialog) {
        this.action = 1;
        this.source = handler;
        this.position = position;
        this.target = dialog;
    }
}
