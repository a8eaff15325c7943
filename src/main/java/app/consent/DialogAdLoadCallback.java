/*
 * Load callback for the interstitial tied to DialerUtils' loading dialog, with the stage chosen by
 * type. Type 0 is the first attempt: a loaded ad gets a type-0 AdEventHandler, and a failed or
 * empty load starts one retry with type 1. Any other type is the last attempt: a loaded ad gets a
 * DismissAdCallback, and a failure closes the dialog and runs the deferred action.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;

import adevents.AdError;
import ads.AdRequest;
import ads.AdRequestBuilder;
import app.ads.remote.DialerUtils;
import app.work.AdLoader;
import callback.ContinueCallback;

public final class DialogAdLoadCallback extends A2.b_2 {
    @Override
    public void d(Object loadedAd) {
        switch (type) {
            case 0 -> {
                AdLoader interstitialAd = (AdLoader) loadedAd;
                if (interstitialAd != null) {
                    // The loading dialog is dismissed as soon as an ad is available, before the
                    // handler is attached and the activity is passed on.
                    Dialog loadingDialog = DialerUtils.loadingDialog;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        DialerUtils.loadingDialog.dismiss();
                    }
                    interstitialAd.b(new AdEventHandler(this, 0));
                    interstitialAd.c(activity);
                } else {
                    // No ad to show is taken as a failed load: retried, then the flow goes on.
                    b(null);
                }
            }
            default -> {
                AdLoader interstitialAd = (AdLoader) loadedAd;
                if (interstitialAd != null) {
                    Dialog loadingDialog = DialerUtils.loadingDialog;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        DialerUtils.loadingDialog.dismiss();
                    }
                    interstitialAd.b(new DismissAdCallback());
                    interstitialAd.c(activity);
                } else {
                    b(null);
                }
            }
        }
    }

    @Override
    public void b(AdError adError) {
        switch (type) {
            case 0 -> {
                Activity activity = this.activity;
                AdRequest adRequest = new AdRequest(new AdRequestBuilder(5));
                // The retry uses type 1, so a second failure reaches the default branch and
                // continues instead of loading again.
                AdLoader.load(activity, activity.getString(2131886209), adRequest, new DialogAdLoadCallback(activity, 1));
            }
            default -> {
                Dialog loadingDialog = DialerUtils.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    DialerUtils.loadingDialog.dismiss();
                }
                ContinueCallback adLoader = DialerUtils.adLoader;
                // The action runs at most once because the field is nulled afterwards. If it is
                // already null, only the dialog is closed.
                if (adLoader != null) {
                    adLoader.onContinue();
                    DialerUtils.adLoader = null;
                }
            }
        }
    }

    /**
     * 0 marks the first attempt and any other value the retry.
     */
    public final int type;
    public final Activity activity;

    public DialogAdLoadCallback(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
