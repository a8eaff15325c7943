/*
 * Runs after the consent form closes: if the stored consent status is 3, it records a flag in
 * shared preferences and loads the interstitial, and in every case it then asks the screen to
 * build the form again.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingMainScreen;

import userconsent.ComponentHolder;
import userconsent.FormDismissedListener;

public final class ConsentActionHelper implements FormDismissedListener {
    public final ConsentFormListener owner;

    public ConsentActionHelper(ConsentFormListener consentFormListener) {
        this.owner = consentFormListener;
    }

    @Override
    public void onConsentFormDismissed(I3.a_2 formError) {
        // The formError is not inspected, so the same check runs whether or not the form reported
        // an error.
        checkConsentAndLoad();
    }

    public void checkConsentAndLoad() {
        CallingMainScreen callingMainScreen = this.owner.screen;
        ComponentHolder consentInformation = callingMainScreen.googleMobileAdsConsentManager;
        // Status counts as 0 unless updateRequested is set, which is read under the lock. Before
        // an update has been requested, only buildForm runs.
        boolean initialized;
        synchronized (consentInformation.lock) {
            initialized = consentInformation.updateRequested;
        }
        if ((!initialized ? 0 : consentInformation.a.b.getInt("consent_status", 0)) == 3) {
            SharedPreferences.Editor editor = callingMainScreen.getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE).edit();
            editor.putBoolean("getLoadAdShared", true);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
            callingMainScreen.loadInterstitial();
        }
        callingMainScreen.buildForm();
    }
}
