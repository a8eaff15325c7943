/*
 * Copies one ContactDetail's value to the clipboard on a long press, labelled "phoneNumber" in
 * mode 0 or "email" in any other mode, then shows a "Text copied" toast.
 */
package app.brileto.listeners;

import android.view.View;
import android.widget.Toast;

import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import clipboard.ClipboardHelper;
import contacts.ContactDetail;

public final class CopyLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final DetailPhoneCall call;
    public final ContactDetail contact;

    public CopyLongClickListener(DetailPhoneCall call, ContactDetail contact, int mode) {
        this.mode = mode;
        this.call = call;
        this.contact = contact;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                // getClass throws on a null call before anything is copied.
                call.getClass();
                ClipboardHelper.copy(call, "phoneNumber", contact.value);
                Toast.makeText(call, "Text copied", Toast.LENGTH_SHORT).show();
            }
            break;
            default: {
                call.getClass();
                ClipboardHelper.copy(call, "email", contact.value);
                Toast.makeText(call, "Text copied", Toast.LENGTH_SHORT).show();
            }
            break;
        }

        // true marks the long press as handled, so the view's click listener does not also fire.
        return true;
    }
}
