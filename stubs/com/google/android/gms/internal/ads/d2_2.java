// Stand-in for the Google Mobile Ads app-open ad loader (SDK not available here): a() answers "no fill" on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdError;

public final class d2_2 {
    private final Wl callback;

    public d2_2(Context context, String adUnitId, Object request, Wl callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new AdError(3, "No fill.")));
    }
}
