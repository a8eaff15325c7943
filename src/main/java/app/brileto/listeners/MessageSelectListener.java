/*
 * Item callback for choosing one of the details screen's numbers to message. The mode, fixed at
 * construction, decides which DialerUtils sender receives the number.
 */
package app.brileto.listeners;

import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import app.ads.remote.DialerUtils;
import selection.ItemSelectListener;

public final class MessageSelectListener implements ItemSelectListener {
    public final int mode;
    public final DetailPhoneCall call;

    public MessageSelectListener(DetailPhoneCall call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    /**
     * index must be valid for call.phoneNumbers. Mode 0 opens a WhatsApp chat with that number;
     * any other mode sends an SMS.
     */
    @Override
    public void onItemSelected(int index) {
        switch (mode) {
            case 0: {
                // An index outside phoneNumbers throws here before any app is opened.
                DialerUtils.openWhatsAppChat(call, (String) call.phoneNumbers.get(index));
            }
            break;
            default: {
                DialerUtils.sendSms(call, (String) call.phoneNumbers.get(index));
            }
            break;
        }
    }
}
