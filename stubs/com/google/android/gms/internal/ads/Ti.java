// Stand-in for the Google Mobile Ads copy of ExoPlayer's Assertions (SDK not available here).
package com.google.android.gms.internal.ads;

public final class Ti {
    public static void Q(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
