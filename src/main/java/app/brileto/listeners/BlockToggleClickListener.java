/*
 * Handles a tap on a contact's block toggle in DetailPhoneCall. Mode 0 marks the ContactDetail
 * blocked, blocks its value through DialerUtils and shows the toggle_on drawable. Any other mode
 * clears the flag, unblocks the value and shows off_toggle.
 */
package app.brileto.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import com.mitaLio.BrileTo.R;
import app.ads.remote.DialerUtils;
import contacts.ContactDetail;

public final class BlockToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailPhoneCall call;
    public final ContactDetail contact;
    public final AppCompatImageView icon;

    public BlockToggleClickListener(DetailPhoneCall call, ContactDetail contact, MaterialTextView label, AppCompatImageView icon, int mode) {
        this.mode = mode;
        this.call = call;
        this.contact = contact;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // getClass throws a NullPointerException here when call is null, before the
                // contact is changed.
                call.getClass();
                // The flag is set before the dialer call, so it changes even if blockNumber
                // throws.
                contact.blocked = true;
                DialerUtils.blockNumber(call, contact.value);
                icon.setBackgroundResource(R.drawable.toggle_on);
            }
            break;
            default: {
                call.getClass();
                contact.blocked = false;
                DialerUtils.unblockNumber(call, contact.value);
                icon.setBackgroundResource(R.drawable.off_toggle);
            }
            break;
        }
    }
}
