/*
 * Load callback for the main screen's interstitial, where type 0 is the first attempt and any
 * other type is the retry. A loaded ad gets an AdEventHandler of type 1 or 2 to match. A failed
 * load either retries once with type 1 or, on the retry, opens the call screen.
 */
package app.consent;

import android.util.Log;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingMainScreen;

import adevents.AdError;
import ads.AdRequest;
import ads.AdRequestBuilder;
import app.work.AdLoader;

public final class MainScreenAdLoadCallback extends A2.b_2 {
    public final int type;
    public final CallingMainScreen screen;

    public MainScreenAdLoadCallback(CallingMainScreen callingMainScreen, int type) {
        this.type = type;
        this.screen = callingMainScreen;
    }

    @Override
    public void d(Object loadedAd) {
        switch (type) {
            case 0 -> {
                AdLoader interstitialAd = (AdLoader) loadedAd;
                Log.i("interstitialAd==>", "onAdLoaded");
                // With a null ad only the log line runs.
                if (interstitialAd != null) {
                    interstitialAd.b(new AdEventHandler(this, 1));
                    interstitialAd.c(screen);
                }
            }
            default -> {
                AdLoader interstitialAd = (AdLoader) loadedAd;
                Log.i("interstitialAd==>", "onAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.b(new AdEventHandler(this, 2));
                    interstitialAd.c(screen);
                }
            }
        }
    }

    @Override
    public void b(AdError adError) {
        switch (type) {
            case 0 -> {
                Log.i("interstitialAd==>", adError.c);
                CallingMainScreen callingMainScreen = screen;
                AdRequest adRequest = new AdRequest(new AdRequestBuilder(5));
                // The retry's callback has type 1, so a second failure reaches the default branch
                // and opens the call screen. At most two loads happen per flow: type 0, then type
                // 1.
                AdLoader.load(callingMainScreen, callingMainScreen.getString(2131886209), adRequest, new MainScreenAdLoadCallback(callingMainScreen, 1));
            }
            default -> {
                Log.i("interstitialAd==>", adError.c);
                screen.openCallScreen();
            }
        }
    }
}
