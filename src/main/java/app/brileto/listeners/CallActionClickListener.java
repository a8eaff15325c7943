/*
 * Acts on one ContactDetail's value from DetailPhoneCall: mode 0 dials it, and any other mode
 * sends an email to it, both through DialerUtils.
 */
package app.brileto.listeners;

import android.view.View;

import app.ads.remote.DialerUtils;
import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import contacts.ContactDetail;

public final class CallActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailPhoneCall call;
    public final ContactDetail contact;

    public CallActionClickListener(DetailPhoneCall call, ContactDetail contact, int mode) {
        this.mode = mode;
        this.call = call;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // getClass throws when call is null, before DialerUtils is reached.
                call.getClass();
                DialerUtils.dialNumber(call, contact.value);
            }
            break;
            default: {
                call.getClass();
                DialerUtils.sendEmail(call, contact.value);
            }
            break;
        }
    }
}
