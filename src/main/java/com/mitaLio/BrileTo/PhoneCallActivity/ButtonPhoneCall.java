/*
 * Theme picker screen with eight cards and one slide control. Each control gets a
 * ButtonThemeClickListener with its own index: 1 to 8 for the cards and 0 for the slider. When
 * online, onCreate shows a non-cancellable "Please wait..." dialog held in a static field and
 * loads an adaptive banner. When offline, it collapses the ad container to zero height instead. It
 * also registers a connectivity receiver. The other lifecycle methods forward pause, resume and
 * destroy to the banner. onDestroy also unregisters the receiver and hands the dialog to
 * DialerUtils.releaseOwnDialog.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import app.ads.remote.DialerUtils;
import receivers.NetworkChangeReceiver;

import prefs.AppSetIdState;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.ncorti.slidetoact.SlideToActView;

import app.observer.Refreshable;

import base.ObserverHost;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizeFactory;
import ads.BannerAdView;

import app.brileto.listeners.ButtonThemeClickListener;
import app.brileto.listeners.DialogDismissTask;

import util.AppUtils;

public class ButtonPhoneCall extends ObserverHost implements Refreshable {
    /**
     * Points at the same object as this; it is used to register the receiver in onCreate and to
     * unregister it in onDestroy.
     */
    public ButtonPhoneCall activity;
    public MaterialCardView cardFunnel;
    public MaterialCardView cardLeaf;
    public MaterialCardView cardMountain;
    public MaterialCardView cardParrot;
    public MaterialCardView cardRose;
    public MaterialCardView cardSunset;
    public MaterialCardView cardTree;
    public MaterialCardView cardWave;
    /**
     * Stays null until onCreate runs, which is why onDestroy checks it before unregistering.
     */
    public NetworkChangeReceiver connectivityReceiver = null;
    public BannerAdView mAdView;
    public FrameLayout mFrameView;
    /**
     * The field is static, so every instance of this screen shares it.
     */
    public static ProgressDialog adLoadingDialog;
    public AppSetIdState prefs;
    public SlideToActView slideUnlock;

    @Override
    public final void onBackPressed() {
        // The closing animation is set before super.onBackPressed() and finish() so it applies to
        // this exit.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558469);

        this.prefs = new AppSetIdState(this, 2);
        this.activity = this;

        this.connectivityReceiver = new NetworkChangeReceiver(this);
        // Registered for the connectivity-change broadcast; the matching unregister is in
        // onDestroy.
        this.activity.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        try {
            if (CallingApplication.isOnline(this)) {
                // The dialog cannot be cancelled by back or an outside touch, so it stays up until
                // code dismisses it.
                adLoadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
                adLoadingDialog.setCancelable(false);
                adLoadingDialog.setCanceledOnTouchOutside(false);
                this.mFrameView = findViewById(R.id.adlayout);
                this.mAdView = new BannerAdView(this);
                this.mAdView.setAdUnitId(getString(2131886207));
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // In onCreate the frame usually has not been measured yet, so getWidth() is 0 and
                // the screen width is used. Pixels are divided by density to get dp, for example
                // 1080 px / 2.75 = 392.7, which truncates to 392.
                int width = (int) ((this.mFrameView.getWidth() == 0 ? outMetrics.widthPixels : this.mFrameView.getWidth()) / density);
                AdSizeFactory adSize = AdSizeFactory.forWidth(this, width);
                this.mAdView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest(new AdRequestBuilder(5));
                this.mAdView.loadAd(adRequest);
                this.mFrameView.addView(this.mAdView);
                // The listener is attached after loadAd and addView.
                this.mAdView.setAdListener(new DialogDismissTask(0));
            } else {
                // A zero height hides the ad area without removing it from the layout.
                findViewById(R.id.ll_adView).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // Any ad-setup exception is rethrown, so onCreate stops before the cards and slider
            // are bound.
            throw new RuntimeException(e);
        }
        this.cardMountain = findViewById(R.id.cardMountain);
        this.cardWave = findViewById(R.id.cardWave);
        this.cardLeaf = findViewById(R.id.cardLeaf);
        this.cardFunnel = findViewById(R.id.cardFunnel);
        this.cardTree = findViewById(R.id.cardTree);
        this.cardRose = findViewById(R.id.cardRose);
        this.cardParrot = findViewById(R.id.cardParrot);
        this.cardSunset = findViewById(R.id.cardSunset);
        this.slideUnlock = findViewById(R.id.slide_unlock);

        this.cardMountain.setOnClickListener(new ButtonThemeClickListener(this, 1));
        this.cardWave.setOnClickListener(new ButtonThemeClickListener(this, 2));
        this.cardLeaf.setOnClickListener(new ButtonThemeClickListener(this, 3));
        this.cardFunnel.setOnClickListener(new ButtonThemeClickListener(this, 4));
        this.cardTree.setOnClickListener(new ButtonThemeClickListener(this, 5));
        this.cardRose.setOnClickListener(new ButtonThemeClickListener(this, 6));
        this.cardParrot.setOnClickListener(new ButtonThemeClickListener(this, 7));
        this.cardSunset.setOnClickListener(new ButtonThemeClickListener(this, 8));
        // The slider uses index 0, separate from the cards' indices 1 to 8.
        this.slideUnlock.setOnClickListener(new ButtonThemeClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.connectivityReceiver != null) {
            this.activity.unregisterReceiver(this.connectivityReceiver);
        }
        // Failures while destroying the banner are ignored so the dialog cleanup below still runs.
        try {
            if (this.mAdView != null) {
                this.mAdView.destroy();
            }
        } catch (Exception e) {
        }
        // Only this screen's own dialog: a newer screen may hold the static by now.
        adLoadingDialog = DialerUtils.releaseOwnDialog(adLoadingDialog, this);
    }

    @Override
    public final void onPause() {
        try {
            if (this.mAdView != null) {
                this.mAdView.pause();
            }
        } catch (Exception e) {
        }
        // The banner is paused before super.onPause().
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

    @Override
    public final void refresh() {
        try {
            // The notice appears only when both hold: no "response" value is stored and no network
            // is available.
            if (this.prefs.getValue("response") == null && !AppUtils.isNetworkAvailable(this)) {
                AppUtils.showNoInternet(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
