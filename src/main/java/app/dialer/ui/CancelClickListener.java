/*
 * Dialog button listener that closes its dialog whatever the mode or the button index.
 */
package app.dialer.ui;

import android.content.DialogInterface;

/**
 * "No" button of the settings dialogs (0 rate, 1 more apps, 2 privacy policy): closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
