/*
 * Item callback for the details screen's number or address picker. The chosen index is looked up
 * in the screen's list for this mode, and the value found is passed to DialerUtils.
 */
package app.brileto.listeners;

import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import app.ads.remote.DialerUtils;
import selection.ItemSelectListener;

public final class DialOrEmailSelectListener implements ItemSelectListener {
    public final int mode;
    public final DetailPhoneCall call;

    public DialOrEmailSelectListener(DetailPhoneCall call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    /**
     * Mode 1 indexes call.emailAddresses and sends email; any other mode indexes call.phoneNumbers
     * and dials, so index must come from that mode's list.
     */
    @Override
    public void onItemSelected(int index) {
        switch (mode) {
            case 1: {
                // An index outside emailAddresses makes get throw IndexOutOfBoundsException before
                // anything is sent.
                DialerUtils.sendEmail(call, (String) call.emailAddresses.get(index));
            }
            break;
            default: {
                DialerUtils.dialNumber(call, (String) call.phoneNumbers.get(index));
            }
            break;
        }
    }
}
