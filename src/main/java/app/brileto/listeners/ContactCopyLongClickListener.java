/*
 * Copies text from the detail screen to the clipboard on a long press, then shows a "Text copied"
 * toast: the phone number in mode 0, the contact name in any other mode.
 */
package app.brileto.listeners;

import android.view.View;
import android.widget.Toast;

import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import clipboard.ClipboardHelper;

public final class ContactCopyLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final DetailPhoneCall call;

    public ContactCopyLongClickListener(DetailPhoneCall call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                // Labels differ by mode: "phoneNumber" for call.phoneNumber, and "contactName" for
                // nameText's current text.
                ClipboardHelper.copy(call, "phoneNumber", call.phoneNumber);
                Toast.makeText(call, "Text copied", Toast.LENGTH_SHORT).show();
            }
            break;
            default: {
                ClipboardHelper.copy(call, "contactName", call.nameText.getText().toString());
                Toast.makeText(call, "Text copied", Toast.LENGTH_SHORT).show();
            }
            break;
        }

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
