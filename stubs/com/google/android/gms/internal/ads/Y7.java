// Stand-in for a Google Mobile Ads flag holder (SDK not available here).
package com.google.android.gms.internal.ads;

public final class Y7 {
    public static final v7 a = new v7(Boolean.FALSE);
}
