package app.consent;

import android.app.Dialog;

/**
 * Final callback for the retried dialog ad. Dismissal and show failure both close the dialog and
 * release the loader once; showing needs nothing.
 */
public final class DismissAdCallback extends o2.s_2 {
    @Override
    public void a() {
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

    @Override
    public void c() {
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

    @Override
    public void e() {
    }
}
