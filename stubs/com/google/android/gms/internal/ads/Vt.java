// Stand-in for a Google Mobile Ads result wrapper (SDK not available here).
package com.google.android.gms.internal.ads;

import app.calls.AdPayload;

public final class Vt {
    public Vt(int kind, AdPayload payload) {
    }
}
