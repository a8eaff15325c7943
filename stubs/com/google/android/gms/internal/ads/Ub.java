// Stand-in for the Google Mobile Ads exception reporter (SDK not available here): reports go to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Ub {
    private static final Ub INSTANCE = new Ub();

    public static Ub a(Context context) {
        return INSTANCE;
    }

    public void b(String tag, Throwable error) {
        Log.w("Ads", tag, error);
    }
}
