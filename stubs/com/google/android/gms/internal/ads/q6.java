// Stand-in for the Google Mobile Ads ad-cache result (SDK not available here).
package com.google.android.gms.internal.ads;

public final class q6 {
    public q6(p6 stream, boolean a, boolean b, long c, boolean d) {
    }
}
