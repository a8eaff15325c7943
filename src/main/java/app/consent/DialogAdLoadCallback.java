package app.consent;

import android.app.Activity;
import android.app.Dialog;

/**
 * Load result for the dialog flow. Type 0 is the first attempt and any other value is the retry.
 */
public final class DialogAdLoadCallback extends A2.b_2 {
    @Override
    public void d(Object obj) {
        switch (type) {
            case 0 -> {
                A2.a_2 interstitialAd = (A2.a_2) obj;
                if (interstitialAd != null) {
                    Dialog loadingDialog = Y2.f_2.d;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        Y2.f_2.d.dismiss();
                    }
                    interstitialAd.c(activity);
                }
                // Events from the first attempt go to AdEventHandler type 0, which retries on show
                // failure. Events from the retry go to DismissAdCallback, which only cleans up.
                interstitialAd.b(new AdEventHandler(this, 0));
            }
            default -> {
                A2.a_2 interstitialAd2 = (A2.a_2) obj;
                if (interstitialAd2 != null) {
                    Dialog loadingDialog = Y2.f_2.d;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        Y2.f_2.d.dismiss();
                    }
                    interstitialAd2.c(activity);
                }
                interstitialAd2.b(new DismissAdCallback());
            }
        }
    }

    @Override
    public void b(o2.k_2 adError) {
        switch (type) {
            case 0 -> {
                Activity activity = this.activity;
                o2.f_2 adRequest = new o2.f_2(new o2.e(5));
                A2.a_2.a(activity, activity.getString(2131886209), adRequest, new DialogAdLoadCallback(activity, 1));
            }
            default -> {
                Dialog loadingDialog = Y2.f_2.d;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    Y2.f_2.d.dismiss();
                }
                a.a_2 adLoader = Y2.f_2.c;
                if (adLoader != null) {
                    adLoader.r();
                    Y2.f_2.c = null;
                }
            }
        }
    }

    public final int type;
    public final Activity activity;

    public DialogAdLoadCallback(Activity activity, int dialer) {
        this.type = dialer;
        this.activity = activity;
    }
}
