/*
 * Screen that asks the user to make this app the default dialer, then moves to TabScreenPhoneCall.
 * requestDefaultDialer uses the role request on API 29 and above and the telecom change-default
 * intent below that; both use request code 320. onActivityResult checks the role again before it
 * writes two preference values and opens the next screen. Like the other screens, it optionally
 * loads a collapsible banner behind a static, non-cancellable loading dialog and forwards pause,
 * resume and destroy to the banner. Back only finishes the screen.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import app.ads.remote.DialerUtils;
import roles.RoleRequests;

import prefs.AppSetIdState;

import app.brileto.listeners.ActionClickListener;
import app.brileto.listeners.DialogDismissTask;

import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.DefaultDialerCheck;
import com.bumptech.glide.manager.PreferenceUtils;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;

import base.ObserverHost;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizeFactory;
import ads.BannerAdView;

/**
 * Asks to become the default dialer and moves on to TabScreenPhoneCall once DefaultDialerCheck.isDefaultDialer(this) holds.
 */
public class DefultPhoneCall extends ObserverHost {

    /**
     * Its editor field is cast to SharedPreferences.Editor for the writes in onActivityResult.
     */
    public AppSetIdState prefs;
    public static ProgressDialog adLoadingDialog;
    public BannerAdView mAdView;
    public FrameLayout mFrameView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 320 is handled, and the result code is ignored; progress depends solely on
        // DefaultDialerCheck.isDefaultDialer(this) on return. "First" is a different key from the lowercase "first" read in
        // CallActivity_ThemeChange, since keys are case-sensitive.
        if (requestCode == 320 && DefaultDialerCheck.isDefaultDialer(this)) {
            // The editor is read from prefs for each write, and each write is committed at once,
            // so both values are stored before the next screen starts.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.prefs.editor;
            editor.putBoolean("First", true);
            editor.commit();
            SharedPreferences.Editor firstTimeEditor = (SharedPreferences.Editor) this.prefs.editor;
            firstTimeEditor.putBoolean("first_time_call", false);
            firstTimeEditor.commit();
            startActivity(new Intent(this, TabScreenPhoneCall.class));
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back finishes this screen directly without calling super.onBackPressed().
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558470);
        // The window is set to full screen before any further view setup.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.prefs = new AppSetIdState(this, 2);
        ((AppCompatTextView) findViewById(2131362425)).setOnClickListener(new ActionClickListener(3, this));

        try {
            if (CallingApplication.isOnline(this)) {
                adLoadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
                adLoadingDialog.setCancelable(false);
                adLoadingDialog.setCanceledOnTouchOutside(false);
                this.mFrameView = findViewById(2131361870);
                this.mAdView = new BannerAdView(this);
                this.mAdView.setAdUnitId(getString(2131886208));
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // An unmeasured frame gives 0, so screen pixels divided by density are used, for
                // example 720 / 2.0 = 360 dp.
                int adWidth = (int) ((this.mFrameView.getWidth() == 0 ? outMetrics.widthPixels : this.mFrameView.getWidth()) / density);
                AdSizeFactory adSize = AdSizeFactory.forWidth(this, adWidth);
                this.mAdView.setAdSize(adSize);
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                AdRequestBuilder builder = new AdRequestBuilder(5).withExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                this.mAdView.loadAd(adRequest);
                this.mFrameView.addView(this.mAdView);
                this.mAdView.setAdListener(new DialogDismissTask(2));
            } else {
                findViewById(2131362260).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // The rethrow ends onCreate with a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroy() {
        // Here the ad is destroyed, and the loading dialog dismissed, before super.onDestroy().
        try {
            if (this.mAdView != null) {
                this.mAdView.destroy();
            }
        } catch (Exception e) {
        }
        // Only this screen's own dialog: a newer screen may hold the static by now.
        adLoadingDialog = DialerUtils.releaseOwnDialog(adLoadingDialog, this);
        // super.onDestroy() runs last, after the banner and dialog cleanup.
        super.onDestroy();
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
     * Click handler; it does nothing when DefaultDialerCheck.isDefaultDialer(this) already holds. Both branches use request
     * code 320, so onActivityResult handles either outcome.
     */
    public void requestDefaultDialer(View view) {
        if (!DefaultDialerCheck.isDefaultDialer(this)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // "role" is the role-manager system service name; RoleRequests builds the
                    // request intent from that manager.
                    RoleManager roleManager = (RoleManager) getSystemService("role");
                    Intent roleRequestIntent = RoleRequests.createRequestIntent(roleManager);
                    startActivityForResult(roleRequestIntent, 320);
                } else {
                    TelecomManager telecomManager = (TelecomManager) getSystemService("telecom");
                    // Below API 29, the change intent is sent only if another package is the
                    // default; otherwise nothing is launched and onActivityResult is never
                    // reached.
                    if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                        startActivityForResult(new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName()), 320);
                    }
                }
            } catch (Exception e) {
                // Any exception while building or launching the request stores
                // "default_dailer_failed" as true through the PreferenceUtils singleton; nothing
                // is shown to the user here.
                PreferenceUtils preferences = PreferenceUtils.getInstance();
                preferences.editor.putBoolean("default_dailer_failed", true);
                preferences.editor.commit();
            }
        }
    }
}
