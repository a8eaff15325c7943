/*
 * Closes the loading dialog of the screen chosen at construction when an ad event arrives.
 * onAdLoaded and onAdFailedToLoad run the same switch, so the dialog closes whether or not the ad
 * loaded. Indexes 0 to 3 pick ButtonPhoneCall, CallActivity_ThemeChange, DefultPhoneCall and
 * TabScreenPhoneCall, and any other value picks PostPhoneCall. Each dialog is a static field
 * shared by all instances of its screen, and is dismissed only when it is non-null and showing;
 * the other four callbacks do nothing.
 */
package app.brileto.listeners;

import android.app.Dialog;

import adevents.AdError;
import adevents.AdEventListener;

import com.mitaLio.BrileTo.PhoneCallActivity.ButtonPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;
import com.mitaLio.BrileTo.PhoneCallActivity.DefultPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallData.PostPhoneCall;

public final class DialogDismissTask extends AdEventListener {
    /**
     * Picks whose static adLoadingDialog is dismissed; any value outside 0 to 3 goes to
     * PostPhoneCall.
     */
    public final int index;

    public DialogDismissTask(int index) {
        this.index = index;
    }

    @Override // adevents.AdEventListener
    public final void onAdClicked() {
        switch (this.index) {
            default:
                return;
        }
    }

    @Override // adevents.AdEventListener
    public final void onAdFailedToLoad(AdError adError) {
        switch (this.index) {
            case 0:
                Dialog buttonDialog = ButtonPhoneCall.adLoadingDialog;
                // A null or already hidden dialog is left alone, so an event arriving after the
                // dialog is gone does nothing.
                if (buttonDialog != null && buttonDialog.isShowing()) {
                    ButtonPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
            case 1:
                Dialog themeDialog = CallActivity_ThemeChange.adLoadingDialog;
                if (themeDialog != null && themeDialog.isShowing()) {
                    CallActivity_ThemeChange.adLoadingDialog.dismiss();
                    return;
                }
                return;
            case 2:
                Dialog defaultDialog = DefultPhoneCall.adLoadingDialog;
                if (defaultDialog != null && defaultDialog.isShowing()) {
                    DefultPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
            case 3:
                Dialog tabDialog = TabScreenPhoneCall.adLoadingDialog;
                if (tabDialog != null && tabDialog.isShowing()) {
                    TabScreenPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
            default:
                // Serves index 4 and every other value outside 0 to 3.
                Dialog postDialog = PostPhoneCall.adLoadingDialog;
                if (postDialog != null && postDialog.isShowing()) {
                    PostPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override // adevents.AdEventListener
    public final void onAdClosed() {
        switch (this.index) {
            default:
                return;
        }
    }

    @Override // adevents.AdEventListener
    public final void onAdLoaded() {
        switch (this.index) {
            case 0:
                Dialog buttonDialog = ButtonPhoneCall.adLoadingDialog;
                if (buttonDialog != null && buttonDialog.isShowing()) {
                    ButtonPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
            case 1:
                Dialog themeDialog = CallActivity_ThemeChange.adLoadingDialog;
                if (themeDialog != null && themeDialog.isShowing()) {
                    CallActivity_ThemeChange.adLoadingDialog.dismiss();
                    return;
                }
                return;
            case 2:
                Dialog defaultDialog = DefultPhoneCall.adLoadingDialog;
                if (defaultDialog != null && defaultDialog.isShowing()) {
                    DefultPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
            case 3:
                Dialog tabDialog = TabScreenPhoneCall.adLoadingDialog;
                if (tabDialog != null && tabDialog.isShowing()) {
                    TabScreenPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
            default:
                Dialog postDialog = PostPhoneCall.adLoadingDialog;
                if (postDialog != null && postDialog.isShowing()) {
                    PostPhoneCall.adLoadingDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override // adevents.AdEventListener
    public final void onAdImpression() {
        switch (this.index) {
            default:
                return;
        }
    }

    @Override // adevents.AdEventListener
    public final void onAdOpened() {
        switch (this.index) {
            default:
                return;
        }
    }
}
