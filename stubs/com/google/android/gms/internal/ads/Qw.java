// Stand-in for a Google Mobile Ads future callback (SDK not available here): o(result) on success, w(error) on failure.
package com.google.android.gms.internal.ads;

public interface Qw {
    void o(Object result);

    void w(Throwable error);
}
