// Stand-in for a Google Mobile Ads timing interface (SDK not available here).
package com.google.android.gms.internal.ads;

public interface Ve {
    void c(int event, long startMillis);

    void g(int event, long startMillis, String detail);
}
