// Stand-in for a Google Mobile Ads ad loader (SDK not available here): loads answer "no fill" on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.AdCallback;
import adevents.AdError;

public final class Rb {
    public Rb(Context context, int format, Object request) {
    }

    public void l(AdCallback callback) {
        // Ignores the format and request, so no server is ever asked for an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new AdError(3, "No fill.")));
    }
}
