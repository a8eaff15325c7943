package app.consent;

import android.app.Dialog;

import app.ads.remote.DialerUtils;
import callback.ContinueCallback;

/**
 * Final callback for the retried dialog ad. Dismissal and show failure both close the dialog and
 * run the deferred action once; showing needs nothing.
 */
public final class DismissAdCallback extends o2.s_2 {
    @Override
    public void a() {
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

    @Override
    public void c() {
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

    @Override
    public void e() {
    }
}
