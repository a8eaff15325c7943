/*
 * Gallery screen for picking a photo or a video; the "photoOrVideoIntent" extra chooses which,
 * with 0 meaning photo. onCreate loads an optional collapsible banner behind a static loading
 * dialog and sets the empty-state title. It also starts a BackgroundLoadTask when no "response" is
 * cached and the network is up, wires the pick button, registers a connectivity receiver and calls
 * loadGallery. Picking runs in three steps. requestMediaPermissions requests whatever is missing.
 * onRequestPermissionsResult rechecks and launches a PICK intent with PHOTO_REQUEST or
 * VIDEO_REQUEST, gated by the static isPickerRequested flag. onActivityResult resolves the
 * returned URI to its "_data" path and opens PreviewWallpPhoneCall with request code 9.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import app.ads.remote.DialerUtils;
import compat.PermissionCompat;

import receivers.NetworkChangeReceiver;

import app.brileto.listeners.ActionClickListener;
import app.brileto.listeners.BackgroundLoadTask;
import app.brileto.listeners.ThemeCallback;
import app.brileto.listeners.DialogDismissTask;
import app.brileto.listeners.MultiClickListener;
import app.brileto.listeners.ThemeListLoader;

import app.calllog.ui.CallThemeAdapter;

import prefs.AppSetIdState;

import util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import app.observer.Refreshable;

import base.ObserverHost;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizeFactory;
import ads.BannerAdView;

public class CallActivity_ThemeChange extends ObserverHost implements Refreshable, ThemeCallback {
    public static ProgressDialog adLoadingDialog;
    public static LottieAnimationView lottieView;
    public CallActivity_ThemeChange context;
    public String videoName;
    public RelativeLayout layoutEmpty;
    public RelativeLayout contentLayout;
    public TextView tvTitle;
    public Dialog dialog;
    public TextView progressText;
    public String videoPath;
    public FrameLayout mFrameView;
    public BannerAdView mAdView;
    /**
     * Read from the launching intent in onCreate; 0 selects photos and any other value selects
     * videos.
     */
    public int photoOrVideoIntent = 0;
    public Boolean isVideo;
    public File filesDir;
    public RelativeLayout loadingLayout;
    public RecyclerView galleryRecyclerView;
    public AppSetIdState prefs;
    public CallThemeAdapter galleryAdapter;
    public URL downloadUrl;
    public File downloadFile;
    public final ArrayList imageList = new ArrayList();
    public final ArrayList videoList = new ArrayList();
    /**
     * The flag is static and starts false; onRequestPermissionsResult opens the picker only while
     * it is true.
     */
    public static Boolean isPickerRequested = Boolean.FALSE;
    public NetworkChangeReceiver connectivityReceiver = null;
    /**
     * The same constant is passed to startActivityForResult and matched in onActivityResult, so
     * the two must stay equal.
     */
    public final int PHOTO_REQUEST = 100;
    public final int VIDEO_REQUEST = 200;
    public int contentLength;


    /**
     * Returns true only when both permissions for the running API level are already granted.
     * Otherwise it requests just the missing ones with request code 1 and returns false, so the
     * caller has to wait for onRequestPermissionsResult. API 33 and above checks the media-read
     * permissions; older versions check external-storage read and write. For example, on API 34
     * with images granted and video denied, only READ_MEDIA_VIDEO is requested.
     */
    public static boolean requestMediaPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int videoPermission = PermissionCompat.checkPermission(activity, "android.permission.READ_MEDIA_VIDEO");
            int imagesPermission = PermissionCompat.checkPermission(activity, "android.permission.READ_MEDIA_IMAGES");
            ArrayList<String> missing = new ArrayList<>();
            if (videoPermission != PackageManager.PERMISSION_GRANTED)
                missing.add("android.permission.READ_MEDIA_VIDEO");
            if (imagesPermission != PackageManager.PERMISSION_GRANTED)
                missing.add("android.permission.READ_MEDIA_IMAGES");
            if (!missing.isEmpty()) {
                String[] missingArray = missing.toArray(new String[missing.size()]);
                PermissionCompat.requestPermissions(activity, missingArray, 1);
                return false;
            }
            return true;
        } else {
            int readPermission = PermissionCompat.checkPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            int writePermission = PermissionCompat.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            ArrayList<String> missing = new ArrayList<>();
            if (readPermission != PackageManager.PERMISSION_GRANTED)
                missing.add("android.permission.READ_EXTERNAL_STORAGE");
            if (writePermission != PackageManager.PERMISSION_GRANTED)
                missing.add("android.permission.WRITE_EXTERNAL_STORAGE");
            if (!missing.isEmpty()) {
                String[] missingArray = missing.toArray(new String[missing.size()]);
                PermissionCompat.requestPermissions(activity, missingArray, 1);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The reload runs for result code 139 or RESULT_OK, or for request 50 whatever its result.
        // Any exception from the reload is ignored.
        if (resultCode == 139 || resultCode == RESULT_OK || requestCode == 50) {
            try {
                this.galleryAdapter.reload();
            } catch (Exception e) {
            }
        }
        // Request 40 only sets this activity's own result. A usable "_data" path gives RESULT_OK;
        // a null cursor, an empty cursor or a missing column gives RESULT_CANCELED and a toast.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            try {
                String[] projection = {"_data"};
                Cursor cursor = getContentResolver().query(intent.getData(), projection, null, null, null);
                if (cursor != null) {
                    boolean hasRow = cursor.moveToFirst();
                    int column = cursor.getColumnIndex(projection[0]);
                    // moveToFirst() returns false for an empty cursor, and getColumnIndex returns
                    // -1 for an absent column; either case yields a null path instead of an
                    // exception.
                    String path = hasRow && column >= 0 ? cursor.getString(column) : null;
                    cursor.close();
                    if (path != null) {
                        setResult(RESULT_OK);
                    } else {
                        setResult(RESULT_CANCELED);
                        Toast.makeText(this, getString(2131886351), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    Toast.makeText(this, getString(2131886351), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The "_data" path is sent as both path and thumb, and its file name as "videoName". The
        // preview returns under request code 9. With no path, a toast shows instead.
        if (requestCode == VIDEO_REQUEST && resultCode == RESULT_OK) {
            Uri selectedImage = intent.getData();
            String path = null;
            // A null projection returns all columns, so "_data" is looked up by name below.
            Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
            if (cursor == null) {
                path = null;
            } else {
                boolean hasRow = cursor.moveToFirst();
                int idx = cursor.getColumnIndex("_data");
                path = hasRow && idx >= 0 ? cursor.getString(idx) : null;
                cursor.close();
            }
            if (path == null) {
                Toast.makeText(this, getString(2131886351), Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            String videoName = file.getName();
            // context is this, assigned in onCreate.
            Intent imagePreviewIntent = new Intent(context, PreviewWallpPhoneCall.class);
            imagePreviewIntent.putExtra("videoName", videoName);
            imagePreviewIntent.putExtra("path", path);
            imagePreviewIntent.putExtra("thumb", path);
            imagePreviewIntent.putExtra("isVideo", true);
            imagePreviewIntent.putExtra("gallery", "video");
            context.startActivityForResult(imagePreviewIntent, 9);
        }
        // This follows the same path as the video branch, but isVideo is false and gallery is
        // "photo". The file name still travels under the "videoName" key.
        if (requestCode == PHOTO_REQUEST && resultCode == RESULT_OK) {
            Uri selectedImage = intent.getData();
            String path = null;
            Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
            if (cursor == null) {
                path = null;
            } else {
                boolean hasRow = cursor.moveToFirst();
                int idx = cursor.getColumnIndex("_data");
                path = hasRow && idx >= 0 ? cursor.getString(idx) : null;
                cursor.close();
            }
            if (path == null) {
                Toast.makeText(this, getString(2131886351), Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            String photoName = file.getName();
            Intent profileIntent = new Intent(context, PreviewWallpPhoneCall.class);
            profileIntent.putExtra("videoName", photoName);
            profileIntent.putExtra("path", path);
            profileIntent.putExtra("thumb", path);
            profileIntent.putExtra("isVideo", false);
            profileIntent.putExtra("gallery", "photo");
            context.startActivityForResult(profileIntent, 9);
        }
    }

    @Override
    public final void onBackPressed() {
        // The preference file is named after the package string, and a missing "first" key
        // defaults to false, which gives the normal back behaviour.
        SharedPreferences sharedPreferences = getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean isFirst = sharedPreferences.getBoolean("first", false);
        if (isFirst) {
            editor.putBoolean("first", false);
            // commit() writes synchronously, so the flag is cleared before the next screen starts;
            // the redirect therefore happens only once.
            editor.commit();
            Intent intent = new Intent(this, TabScreenPhoneCall.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558509);
        try {
            this.filesDir = getFilesDir();
            this.context = this;
            this.prefs = new AppSetIdState(this, 2);
            // A missing extra defaults to 0, which means photo mode.
            this.photoOrVideoIntent = getIntent().getIntExtra("photoOrVideoIntent", 0);
            try {
                if (CallingApplication.isOnline(this)) {
                    adLoadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
                    adLoadingDialog.setCancelable(false);
                    adLoadingDialog.setCanceledOnTouchOutside(false);
                    this.mFrameView = findViewById(R.id.adlayout);
                    this.mAdView = new BannerAdView(this);
                    this.mAdView.setAdUnitId(getString(2131886208));
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float density = outMetrics.density;
                    // Same width rule as the other screens: an unmeasured frame falls back to
                    // screen pixels, then the value is divided by density, for example 1440 / 3.5
                    // = 411 dp.
                    int width = (int) ((this.mFrameView.getWidth() == 0 ? outMetrics.widthPixels : this.mFrameView.getWidth()) / density);
                    AdSizeFactory adSize = AdSizeFactory.forWidth(this, width);
                    this.mAdView.setAdSize(adSize);
                    Bundle extras = new Bundle();
                    // The "collapsible" extra with value "bottom" is passed in the request extras
                    // along with builder setting 5.
                    extras.putString("collapsible", "bottom");
                    AdRequestBuilder builder = new AdRequestBuilder(5).withExtras(extras);
                    AdRequest adRequest = new AdRequest(builder);
                    this.mAdView.loadAd(adRequest);
                    this.mFrameView.addView(this.mAdView);
                    this.mAdView.setAdListener(new DialogDismissTask(1));
                } else {
                    findViewById(R.id.ll_adView).getLayoutParams().height = 0;
                }
            } catch (Exception e) {
                // An ad failure closes the loading dialog and the view setup below goes on.
                e.printStackTrace();
                if (adLoadingDialog != null) adLoadingDialog.dismiss();
            }
            this.tvTitle = findViewById(R.id.tv_empty_layout_title);
            this.galleryRecyclerView = findViewById(R.id.rv_files);
            this.layoutEmpty = findViewById(R.id.layout_empty);
            if (this.photoOrVideoIntent == 0) {
                this.tvTitle.setText("Select photo from gallery");
            } else {
                this.tvTitle.setText("Select video from gallery");
            }
            // The empty layout is made visible whatever the cache or network state.
            this.layoutEmpty.setVisibility(View.VISIBLE);
            // The background task starts only when no "response" value is cached and the network
            // is up.
            if (this.prefs.getValue("response") == null) {
                if (AppUtils.isNetworkAvailable(this)) {
                    BackgroundLoadTask task = new BackgroundLoadTask(1, this);
                    // The task is started with an empty argument array.
                    task.execute(new String[0]);
                } else {
                    this.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These last three steps sit outside the try, so the button, the receiver and loadGallery
        // are still set up if the block above throws partway.
        findViewById(R.id.btn_pick_files).setOnClickListener(new ActionClickListener(2, this));
        this.connectivityReceiver = new NetworkChangeReceiver(this);
        context.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        loadGallery();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (this.mAdView != null) {
                this.mAdView.destroy();
            }
        } catch (Exception e) {
        }
        // Only this screen's own dialog: a newer screen may hold the static by now.
        adLoadingDialog = DialerUtils.releaseOwnDialog(adLoadingDialog, this);
        // If unregistering fails, the exception is rethrown as a RuntimeException.
        try {
            if (this.connectivityReceiver != null) {
                this.context.unregisterReceiver(this.connectivityReceiver);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            if (this.mAdView != null) {
                this.mAdView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Permissions are rechecked here rather than read from grantResults. Any missing one shows the
     * permission dialog; below API 33 only write storage is checked. Otherwise the picker opens
     * only while isPickerRequested is true, typed by mode, with request codes that
     * onActivityResult matches.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int videoPermission = PermissionCompat.checkPermission(this, "android.permission.READ_MEDIA_VIDEO");
            int imagesPermission = PermissionCompat.checkPermission(this, "android.permission.READ_MEDIA_IMAGES");
            // Both media permissions must be granted; if either is denied, the dialog shows and no
            // picker opens.
            if (videoPermission != PackageManager.PERMISSION_GRANTED || imagesPermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            } else if (isPickerRequested.booleanValue()) {
                if (this.photoOrVideoIntent == 0) {
                    Intent pickIntent = new Intent("android.intent.action.PICK");
                    pickIntent.setType("image/*");
                    startActivityForResult(pickIntent, PHOTO_REQUEST);
                    return;
                }
                Intent pickIntent = new Intent("android.intent.action.PICK");
                // Video mode only offers MP4 files.
                pickIntent.setType("video/mp4");
                startActivityForResult(pickIntent, VIDEO_REQUEST);
                return;
            } else {
                return;
            }
        } else {
            // Read-storage permission is not rechecked on this path.
            int writePermission = PermissionCompat.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            } else if (isPickerRequested.booleanValue()) {
                if (this.photoOrVideoIntent == 0) {
                    Intent pickIntent = new Intent("android.intent.action.PICK");
                    pickIntent.setType("image/*");
                    startActivityForResult(pickIntent, PHOTO_REQUEST);
                    return;
                }
                Intent pickIntent = new Intent("android.intent.action.PICK");
                pickIntent.setType("video/mp4");
                startActivityForResult(pickIntent, VIDEO_REQUEST);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (this.mAdView != null) {
                this.mAdView.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * With no cached "response", the screen shows the empty layout when online and the no-internet
     * notice when offline; with a cached value, nothing happens.
     */
    @Override
    public final void refresh() {
        try {
            if (this.prefs.getValue("response") == null) {
                if (AppUtils.isNetworkAvailable(this)) {
                    this.layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.showNoInternet(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a cached "response", ThemeListLoader(this, 1) runs on a new thread, off the main
     * thread. Without one, the empty layout is shown only when the network is up; offline, this
     * method does nothing.
     */
    public final void loadGallery() {
        if (this.prefs.getValue("response") != null) {
            Thread thread = new Thread(new ThemeListLoader(this, 1));
            thread.start();
        } else if (AppUtils.isNetworkAvailable(this.context)) {
            this.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each call builds and shows a new full-screen dialog that can be dismissed by back or an
     * outside touch. The local variable hides the dialog field, which stays unchanged. The allow
     * button gets ActionClickListener(1, dialog) and the settings button gets
     * MultiClickListener(this, 0, dialog).
     */
    public final void showPermissionDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(2131558498);
        AppCompatButton btnAllow = dialog.findViewById(R.id.dialog_allow);
        AppCompatButton btnSettings = dialog.findViewById(R.id.dialog_settings);
        btnAllow.setOnClickListener(new ActionClickListener(1, dialog));
        btnSettings.setOnClickListener(new MultiClickListener(this, 0, dialog));
        dialog.show();
    }
}
