/*
 * Whatever consentInfo h receives, this callback loads the interstitial on the stored screen and
 * never builds the consent form.
 */
package app.consent;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingMainScreen;

public final class ConsentInfoListener implements I3.b_2 {
    public final CallingMainScreen screen;

    public ConsentInfoListener(CallingMainScreen callingMainScreen) {
        this.screen = callingMainScreen;
    }

    @Override
    public void h(I3.a_2 consentInfo) {
        this.screen.loadInterstitial();
    }
}
