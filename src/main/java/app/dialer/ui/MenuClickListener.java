/*
 * Dispatches the settings menu clicks of a SettingsPanel by mode. Some modes start activities or
 * system screens, and some build confirmation dialogs whose Yes button carries a
 * DialogChoiceListener code. Two modes store an ActivityTask in DialerUtils.adLoader and then load
 * an ad, and the rest call back into the panel. Most intent and dialog failures are caught and
 * ignored, leaving the screen as it was.
 */
package app.dialer.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.SettingsPanel;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import app.ads.remote.DialerUtils;

import app.brileto.listeners.ActivityTask;

import dialog.DialogBuilder;

import handlers.DialogChoiceListener;

/**
 * The mode picks the menu action. Every case that opens a screen casts owner.activity to
 * TabScreenPhoneCall.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsPanel owner;

    public MenuClickListener(SettingsPanel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and any mode outside 1 to 11 both open the default-app setting; modes 10 and 11
        // both call unknownAction.
        switch (this.mode) {
            case 0:
                owner.openDefaultAppSetting();
                return;

            case 1:
                // "Block List" button
                TabScreenPhoneCall blockActivity = (TabScreenPhoneCall) owner.activity;
                blockActivity.startActivity(new Intent(blockActivity, BlockCallPhoneCall.class));
                return;

            case 2:
                // "Theme Change" button
                Intent themeIntent = new Intent((TabScreenPhoneCall) owner.activity, CallActivity_ThemeChange.class);
                themeIntent.putExtra("photoOrVideoIntent", 0);
                ((TabScreenPhoneCall) owner.activity).startActivity(themeIntent);
                return;

            case 3:
                // DialerUtils.adLoader is a shared static, so the task is stored before loadAd
                // runs and replaces whatever task an earlier click left there. Mode 3 passes this
                // listener, and mode 4 passes the panel.
                DialerUtils.adLoader = new ActivityTask(2, this);
                DialerUtils.loadAd((TabScreenPhoneCall) owner.activity);
                return;

            case 4:
                DialerUtils.adLoader = new ActivityTask(3, owner);
                DialerUtils.loadAd((TabScreenPhoneCall) owner.activity);
                return;

            case 5:
                // "Share App" button
                TabScreenPhoneCall activity = (TabScreenPhoneCall) owner.activity;
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");

                    // The message is a localized prefix, a fixed invitation and a store link built
                    // from this app's package name.
                    String shareMessage = activity.getString(2131886109)
                            + " Click at the link and enjoy this application : https://play.google.com/store/apps/details?id="
                            + activity.getPackageName();

                    shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                    shareIntent.setType("text/plain");
                    activity.startActivity(shareIntent);
                } catch (Exception ignored) {
                    // silently fail if there's no app to handle share intent
                }
                return;

            case 6:
                // "Rate Application" button
                TabScreenPhoneCall ratingActivity = (TabScreenPhoneCall) owner.activity;
                // Offline devices get no dialog and no message; the click simply does nothing.
                if (!CallingApplication.isOnline(ratingActivity)) return;
                try {
                    // The message, cancelable flag and buttons are set directly on the builder's
                    // params. Codes 1, 2 and 3 on DialogChoiceListener and 0, 1 and 2 on
                    // CancelClickListener tell the rating, more-apps and privacy dialogs apart.
                    DialogBuilder ratingBuilder = new DialogBuilder(ratingActivity, 2131952797);
                    ratingBuilder.setTitle("Rate Application");

                    ratingBuilder.params.message = "Are you sure you want to rate this applicaiton?";

                    ratingBuilder.params.cancelable = true;

                    DialogChoiceListener ratingYes = new DialogChoiceListener(1, this);
                    ratingBuilder.params.positiveText = "Yes";
                    ratingBuilder.params.positiveListener = ratingYes;
                    CancelClickListener ratingNo = new CancelClickListener(0);
                    ratingBuilder.params.negativeText = "No";
                    ratingBuilder.params.negativeListener = ratingNo;
                    ratingBuilder.create().show();
                } catch (Exception ignored) {
                    // dialog failed to show
                }
                return;

            case 7:
                // "More Apps" button
                TabScreenPhoneCall moreAppsActivity = (TabScreenPhoneCall) owner.activity;
                if (!CallingApplication.isOnline(moreAppsActivity)) return;
                try {
                    DialogBuilder moreAppsBuilder = new DialogBuilder(moreAppsActivity, 2131952797);
                    moreAppsBuilder.setTitle("More Application");

                    moreAppsBuilder.params.message = "Are you sure you want to see more application.?";

                    moreAppsBuilder.params.cancelable = true;

                    DialogChoiceListener moreAppsYes = new DialogChoiceListener(2, this);
                    moreAppsBuilder.params.positiveText = "Yes";
                    moreAppsBuilder.params.positiveListener = moreAppsYes;
                    CancelClickListener moreAppsNo = new CancelClickListener(1);
                    moreAppsBuilder.params.negativeText = "No";
                    moreAppsBuilder.params.negativeListener = moreAppsNo;
                    moreAppsBuilder.create().show();
                } catch (ActivityNotFoundException ignored) {
                    // activity not found for "more apps" screen
                }
                return;

            case 8:
                // "Privacy Policy" button
                DialogBuilder privacyBuilder = new DialogBuilder((TabScreenPhoneCall) owner.activity, 2131952797);
                privacyBuilder.setTitle("Privacy Policy");

                privacyBuilder.params.message = "Are you sure you want to read developer privacy policy?";

                privacyBuilder.params.cancelable = true;

                DialogChoiceListener privacyYes = new DialogChoiceListener(3, this);
                privacyBuilder.params.positiveText = "Yes";
                privacyBuilder.params.positiveListener = privacyYes;
                CancelClickListener privacyNo = new CancelClickListener(2);
                privacyBuilder.params.negativeText = "No";
                privacyBuilder.params.negativeListener = privacyNo;
                privacyBuilder.create().show();
                return;

            case 9:
                // "Change SIM Card" button
                try {
                    ((TabScreenPhoneCall) owner.activity).startActivity(new Intent("android.telecom.action.CHANGE_PHONE_ACCOUNTS"));
                } catch (Exception ignored) {
                    // call failed
                }
                return;

            case 10:
                owner.unknownAction();
                return;

            case 11:
                owner.unknownAction();
                return;

            default:
                owner.openDefaultAppSetting();
                return;
        }
    }
}
