// Stand-in for a Google Mobile Ads flag holder (SDK not available here).
package com.google.android.gms.internal.ads;

public final class Z7 {
    public static final v7 j = new v7(Boolean.FALSE);
}
