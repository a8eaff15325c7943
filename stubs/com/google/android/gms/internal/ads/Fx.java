// Stand-in for a Google Mobile Ads error result (SDK not available here).
package com.google.android.gms.internal.ads;

public final class Fx {
    public Fx(String message, int code) {
    }
}
