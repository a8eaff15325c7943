// Stand-in for the Google Mobile Ads mediation listener wrapper (SDK not available here): r is the remote listener.
package com.google.android.gms.internal.ads;

public class er implements B2.j_2 {
    public Ia r;
}
