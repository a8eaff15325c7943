/*
 * Each chooser tile gets its own listener, holding the package it stands for. A click always
 * closes the dialog first and then takes one of two paths. For the two messaging packages, it
 * opens the contact's stored video-call data row with that row's mime type. For any other package,
 * it just launches the app.
 */
package app.call.chooser;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import app.call.controls.InCallController;
import app.calls.ContactsPresenter;
import app.ui.dialog.ChooserDialog;

/**
 * A tile of the video-call app chooser: closes the chooser and starts a video call to the
 * contact in the chosen app.
 */
public final class PackageChooserClickListener implements View.OnClickListener {
    /**
     * Mime types of the contacts data rows that start a video call in the two messaging packages;
     * the one used follows the package.
     */
    public static final String WHATSAPP_VIDEO = "vnd.android.cursor.item/vnd.com.whatsapp.video.call";
    public static final String WHATSAPP_BUSINESS_VIDEO = "vnd.android.cursor.item/vnd.com.whatsapp.w4b.video.call";

    public final ContactsPresenter presenter;
    public final String packageName;
    public final ChooserDialog dialog;
    public final int kind;

    public PackageChooserClickListener(ContactsPresenter presenter, String packageName, ChooserDialog dialog, int kind) {
        this.presenter = presenter;
        this.packageName = packageName;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The presenter's target must be an InCallController, or this cast fails.
        InCallController controller = (InCallController) presenter.target;
        if ("com.whatsapp".equals(packageName) || "com.whatsapp.w4b".equals(packageName)) {
            boolean business = "com.whatsapp.w4b".equals(packageName);
            // The business package reads its own id, so a contact with a row for only one of the
            // two packages fails in the other.
            Long dataId = business ? controller.whatsAppBusinessId : controller.whatsAppId;
            if (dataId == null) {
                // The contact has no video-call entry in this app.
                Toast.makeText(controller.activity, controller.activity.getString(R.string.video_call_error), Toast.LENGTH_SHORT).show();
                return;
            }
            controller.openContact(dataId, packageName, business ? WHATSAPP_BUSINESS_VIDEO : WHATSAPP_VIDEO);
            return;
        }
        // Other apps have no contact data row to open; the app itself is opened.
        Intent launch = controller.activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null for a package with no launcher activity, for
        // example one that has been uninstalled; the click then does nothing more.
        if (launch != null) {
            // NEW_TASK lets the launched app start in its own task.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            controller.activity.startActivity(launch);
        }
    }
}
