// Stand-in for the Google Mobile Ads rewarded-ad loader (SDK not available here): loads answer "no fill" on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdError;

public final class Ic {
    public Ic(Context context, String adUnitId) {
    }

    public void b(Object request, Wl callback) {
        // Ignores the request and ad unit, so no server is ever asked for an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new AdError(3, "No fill.")));
    }
}
