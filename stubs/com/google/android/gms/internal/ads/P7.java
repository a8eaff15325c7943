// Stand-in for a Google Mobile Ads flag holder (SDK not available here): d is the query URL path.
package com.google.android.gms.internal.ads;

public final class P7 {
    public static final v7 d = new v7("");
}
