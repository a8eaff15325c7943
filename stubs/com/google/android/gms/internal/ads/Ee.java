// Stand-in for a Google Mobile Ads listener (SDK not available here).
package com.google.android.gms.internal.ads;

public interface Ee {
    void b0();
}
