/*
 * Handles both steps of the main screen's consent flow. After the consent info updates, it either
 * builds the form or loads the ad. When a form is delivered, c() shows it in a full-screen dialog.
 * c() presents only while the stored status is 2, allows one show through an atomic flag, and
 * falls back to ConsentActionHelper's check whenever presenting cannot go ahead. Presenting off
 * the main thread throws IllegalStateException.
 */
package app.consent;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingMainScreen;

import userconsent.ComponentHolder;
import userconsent.ErrorBuilder;
import userconsent.InfoUpdateListener;
import userconsent.MainThread;

public final class ConsentFormListener implements I3.c_2, InfoUpdateListener {
    public final CallingMainScreen screen;

    public ConsentFormListener(CallingMainScreen callingMainScreen) {
        this.screen = callingMainScreen;
    }

    /**
     * Success of the consent-info update: shows the form when consent is required (status 2),
     * otherwise goes on to the ad.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        if (screen.googleMobileAdsConsentManager.getConsentStatus() == 2) {
            screen.buildForm();
        } else {
            screen.loadInterstitial();
        }
    }

    @Override
    public void c(d3.h consentForm) {
        CallingMainScreen callingMainScreen = this.screen;
        ComponentHolder consentInformation = callingMainScreen.googleMobileAdsConsentManager;
        boolean initialized;
        synchronized (consentInformation.lock) {
            initialized = consentInformation.updateRequested;
        }
        // This is the same status read as in ConsentActionHelper: without a requested update the
        // status counts as 0, so nothing is shown.
        if ((!initialized ? 0 : consentInformation.a.b.getInt("consent_status", 0)) != 2) {
            return;
        }
        ConsentActionHelper consentActionHelper = new ConsentActionHelper(this);
        Handler mainHandler = MainThread.handler;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // compareAndSet lets only the first call through. Any later call builds an error, with the
        // message chosen by consentForm.l, and goes to the consent check instead.
        if (!consentForm.h.compareAndSet(false, true)) {
            new ErrorBuilder(consentForm.l ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.", 3).build();
            consentActionHelper.checkConsentAndLoad();
            return;
        }
        d3.l_2 formView = consentForm.g;
        formView.q.post(new d3.k_2(formView.r, 0));
        d3.f_2 formActivityCallbacks = new d3.f_2(consentForm, callingMainScreen);
        consentForm.a.registerActivityLifecycleCallbacks(formActivityCallbacks);
        consentForm.k.set(formActivityCallbacks);
        consentForm.b.a = callingMainScreen;
        // setCancelable(false) keeps the back key from closing the dialog, so it closes only
        // through the form itself.
        Dialog dialog = new Dialog(callingMainScreen, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(consentForm.g);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A dialog without a window cannot be laid out, so the error is built and the consent
        // check runs instead of showing anything.
        if (window == null) {
            new ErrorBuilder("Activity with null windows is passed in.", 3).build();
            consentActionHelper.checkConsentAndLoad();
            return;
        }
        // MATCH_PARENT in both directions fills the screen. The background is fully transparent.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Passing the same bit as value and mask turns on hardware acceleration only, leaving the
        // other window flags as they were.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        a.a_2.C(window, false);
        // The helper is stored in consentForm.j before show(), alongside the lifecycle callbacks
        // kept in consentForm.k.
        consentForm.j.set(consentActionHelper);
        dialog.show();
        consentForm.f = dialog;
        consentForm.g.a("UMP_messagePresented", "");
    }
}
