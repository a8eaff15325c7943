// Stand-in for a Google Mobile Ads failure callback (SDK not available here).
package com.google.android.gms.internal.ads;

public interface x3_2 {
    void l(y3_2 error);
}
