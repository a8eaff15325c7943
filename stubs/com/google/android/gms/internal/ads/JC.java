// Stand-in for a Google Mobile Ads future-callback target (SDK not available here).
package com.google.android.gms.internal.ads;

public interface JC {
    void y1(Object result);
}
