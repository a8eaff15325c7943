// Stand-in for the Google Mobile Ads interstitial loader (SDK not available here): loads answer "no fill" on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import A2.b_2;
import adevents.AdError;

public final class X9 {
    public X9(Context context, String adUnitId) {
    }

    public void d(Object request, b_2 callback) {
        // Ignores the request and ad unit, so no server is ever asked for an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new AdError(3, "No fill.")));
    }
}
