// Stand-in for a Google Mobile Ads internal helper (SDK not available here): nothing is registered to act on.
package com.google.android.gms.internal.ads;

public final class Zn {
    public static void c(Sq source, Mq target, jn listener) {
    }
}
