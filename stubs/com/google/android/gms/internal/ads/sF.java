// Stand-in for the Google Mobile Ads copy of ExoPlayer's PlayerId (SDK not available here): b holds the log session id.
package com.google.android.gms.internal.ads;

public final class sF {
    public final Lr b = new Lr();
}
