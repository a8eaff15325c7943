/*
 * A broadcast receiver whose behaviour depends on type: 0 ignores broadcasts, 1 records the HDMI
 * audio plug state in ct.q, and any other type clears the ad debug flags and then asks DialerUtils
 * to refresh them for the context.
 */
package app.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.ct;

import app.ads.remote.DialerUtils;
import log.AdDebugState;
import log.AdLog;

public final class HdmiAudioReceiver extends BroadcastReceiver {
    public final int type;

    public HdmiAudioReceiver(int type) {
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0 -> {
            }
            case 1 -> {
                // Other actions are ignored.
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    int plugState = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // Plug state 0 stores 1 and state 1 stores 2. Any other value, including -1
                    // for a missing extra, leaves ct.q unchanged. For example, a state of 1 sets
                    // ct.q to 2.
                    if (plugState != 0) {
                        if (plugState != 1) {
                            return;
                        }
                        ct.q = 2;
                        return;
                    }
                    ct.q = 1;
                }
            }
            default -> {
                // Both flags are cleared under the lock before the debug-logging update runs.
                synchronized (AdDebugState.lock) {
                    AdDebugState.enabled = false;
                    AdDebugState.d = false;
                    AdLog.i("Ad debug logging enablement is out of date.");
                }
                DialerUtils.updateAdDebugLogging(context);
            }
        }
    }

    private void noop(Context context, Intent intent) {
    }

}
