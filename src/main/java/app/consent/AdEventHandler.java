/*
 * Reacts to interstitial events with behaviour picked by type: 0 for the loading-dialog ad, 1 and
 * 2 for the main-screen ad, and any other value, such as the adapter constructor's 3, for
 * forwarding to a mediation listener. a(), c() and e() each switch on type and cast target to what
 * that type expects, so the two fields must be paired the way the constructors and the load
 * callbacks pair them.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ia;
import com.google.android.gms.internal.ads.er;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingMainScreen;

import ads.AdRequest;
import ads.AdRequestBuilder;
import app.ads.remote.DialerUtils;
import app.work.AdLoader;
import callback.ContinueCallback;
import log.AdLog;

public final class AdEventHandler extends o2.s_2 {
    public final int type;
    /**
     * A DialogAdLoadCallback or MainScreenAdLoadCallback for types 0 to 2, or an er instance
     * otherwise; a wrong pairing throws ClassCastException at the first cast.
     */
    public final Object target;

    public AdEventHandler(A2.b_2 callback, int type) {
        this.type = type;
        target = callback;
    }

    private void doNothing() {
    }

    @Override
    public void a() {
        switch (type) {
            // Dismiss the loading dialog, then run the deferred action. Clearing the static field
            // means a later dismissal skips it.
            case 0 -> {
                Dialog loadingDialog = DialerUtils.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    DialerUtils.loadingDialog.dismiss();
                }
                ContinueCallback adLoader = DialerUtils.adLoader;
                if (adLoader != null) {
                    adLoader.onContinue();
                    DialerUtils.adLoader = null;
                }
            }
            case 1 -> {
                // Types 1 and 2 do the same thing here: they log and open the call screen,
                // whichever load attempt produced the ad.
                CallingMainScreen callingMainScreen = ((MainScreenAdLoadCallback) target).screen;
                Log.d("interstitialAd==>", "The ad was dismissed.");
                callingMainScreen.openCallScreen();
            }
            case 2 -> {
                CallingMainScreen callingMainScreen = ((MainScreenAdLoadCallback) target).screen;
                Log.d("interstitialAd==>", "The ad was dismissed.");
                callingMainScreen.openCallScreen();
            }
            default -> {
                // This branch is reached by type 3 and by any other unlisted type. A
                // RemoteException from the remote call is logged and swallowed, so the method
                // still returns normally.
                er listener = (er) target;
                R2.v_2.c("#008 Must be called on the main UI thread.");
                AdLog.d("Adapter called onAdClosed.");
                try {
                    ((Ia) listener.r).c();
                } catch (RemoteException e) {
                    AdLog.k("#007 Could not call remote method.", e);
                }
            }
        }
    }

    @Override
    public void c() {
        switch (type) {
            case 0 -> {
                // Type 0 does not continue here. It starts a new load whose type-1
                // DialogAdLoadCallback ends the chain on its own failure, so only one retry
                // happens.
                Activity activity = ((DialogAdLoadCallback) target).activity;
                AdRequest adRequest = new AdRequest(new AdRequestBuilder(5));
                AdLoader.load(activity, activity.getString(2131886209), adRequest, new DialogAdLoadCallback(activity, 1));
            }
            case 1 -> {
                Log.d("interstitialAd==>", "The ad failed to show.");
                // Type 1 retries once. The new callback has type 1, its loaded ad gets a type-2
                // handler, and type 2 below opens the call screen instead of loading again.
                MainScreenAdLoadCallback mainScreenAdLoadCallback = (MainScreenAdLoadCallback) target;
                CallingMainScreen callingMainScreen = mainScreenAdLoadCallback.screen;
                AdRequest adRequest = new AdRequest(new AdRequestBuilder(5));
                AdLoader.load(callingMainScreen, callingMainScreen.getString(2131886209), adRequest, new MainScreenAdLoadCallback(callingMainScreen, 1));
            }
            case 2 -> {
                Log.d("interstitialAd==>", "The ad failed to show.");
                ((MainScreenAdLoadCallback) target).screen.openCallScreen();
            }
            default -> {
            }
        }
    }

    @Override
    public void e() {
        switch (type) {
            // On this event type 0 does nothing and types 1 and 2 only log; only the default
            // branch forwards to the listener.
            case 0 -> {
            }
            case 1 -> Log.d("interstitialAd==>", "The ad was shown.");
            case 2 -> {
                Log.d("interstitialAd==>", "The ad was shown.");
            }
            default -> {
                er listener = (er) target;
                R2.v_2.c("#008 Must be called on the main UI thread.");
                AdLog.d("Adapter called onAdOpened.");
                try {
                    ((Ia) listener.r).s();
                } catch (RemoteException e) {
                    AdLog.k("#007 Could not call remote method.", e);
                }
            }
        }
    }

    // type 3 forwards the events to a mediation listener
    public AdEventHandler(AbstractAdViewAdapter adapter, B2.j_2 listener) {
        // Fixing type at 3 sends every event to the default branches.
        this.type = 3;
        target = listener;
    }
}
