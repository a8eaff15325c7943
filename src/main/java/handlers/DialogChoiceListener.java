/*
 * Dismisses the dialog, then turns its fixed choice number into an ACTION_VIEW intent, started
 * from the screen activity reached through owner.owner.activity. Each target is tried through
 * open, which reports whether some app accepted the link, and a toast appears only when nothing
 * could open it.
 */
package handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import app.dialer.ui.MenuClickListener;

/**
 * "Yes" button of the settings dialogs: 1 rates the app on the Play Store, 2 opens the
 * developer's other apps, 3 opens the privacy policy.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int choice;
    public final MenuClickListener owner;

    public DialogChoiceListener(int choice, MenuClickListener owner) {
        this.choice = choice;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog closes whether or not a link opens.
        dialog.dismiss();
        // The cast throws ClassCastException unless the owner's activity is a TabScreenPhoneCall.
        TabScreenPhoneCall activity = (TabScreenPhoneCall) owner.owner.activity;
        switch (choice) {
            case 1: {
                String packageName = activity.getPackageName();
                // The market: link for the store app is tried first; the web page link runs only
                // when no app handles that scheme, and the toast only when both fail.
                if (!open(activity, "market://details?id=" + packageName)
                        && !open(activity, "https://play.google.com/store/apps/details?id=" + packageName)) {
                    noViewer(activity);
                }
                break;
            }
            case 2:
                if (!open(activity, activity.getString(R.string.more_apps_url))) {
                    noViewer(activity);
                }
                break;
            // Any choice other than 1 and 2, not just 3, opens the privacy policy.
            default:
                if (!open(activity, activity.getString(R.string.privacy_policy_url))) {
                    noViewer(activity);
                }
                break;
        }
    }

    private static boolean open(TabScreenPhoneCall activity, String url) {
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // propagates to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static void noViewer(TabScreenPhoneCall activity) {
        Toast.makeText(activity, "No application found to open the link.", Toast.LENGTH_SHORT).show();
    }
}
