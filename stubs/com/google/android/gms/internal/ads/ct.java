// Stand-in for the Google Mobile Ads audio-plug state (SDK not available here): q is 1 unplugged, 2 plugged.
package com.google.android.gms.internal.ads;

public final class ct {
    public static int q;
}
