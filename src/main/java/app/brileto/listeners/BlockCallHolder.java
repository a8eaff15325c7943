/*
 * Holds one BlockCallPhoneCall reference so it can be passed as a single object.
 */
package app.brileto.listeners;

import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;

public final class BlockCallHolder {
    public final BlockCallPhoneCall call;

    public BlockCallHolder(BlockCallPhoneCall blockCallPhoneCall) {
        this.call = blockCallPhoneCall;
    }
}
