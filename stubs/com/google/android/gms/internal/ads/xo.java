// Stand-in for the incoming-call LED/camera-flash blinker (a device part, not rebuilt here): blink requests do nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Incoming-call flash. CallService starts it for a ringing call with b(-1); CallStateCallback and
 * CleanupTask stop it with b(0).
 */
public final class xo {
    private static xo instance;

    public static synchronized xo a(Context context) {
        if (instance == null) {
            instance = new xo();
        }
        return instance;
    }

    public void b(int times) {
    }
}
