package app.consent;

import android.content.SharedPreferences;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingMainScreen;

public final class ConsentActionHelper {
    public final ConsentFormListener owner;

    public ConsentActionHelper(ConsentFormListener consentFormListener) {
        this.owner = consentFormListener;
    }

    /**
     * With status 3 (uninitialized counts as 0), this records getLoadAdShared=true and shows
     * consent. buildForm runs in every case.
     */
    public void checkConsentAndLoad() {
        CallingMainScreen callingMainScreen = this.owner.screen;
        d3.L_2 consentInformation = callingMainScreen.adComponent;
        boolean initialized;
        synchronized (consentInformation.d) {
            initialized = consentInformation.e;
        }
        if ((!initialized ? 0 : consentInformation.a.b.getInt("consent_status", 0)) == 3) {
            SharedPreferences.Editor edit = callingMainScreen.getSharedPreferences("LoadAdShared", 0).edit();
            edit.putBoolean("getLoadAdShared", true);
            edit.apply();
            callingMainScreen.showConsent();
        }
        callingMainScreen.buildForm();
    }
}
