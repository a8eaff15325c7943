// Stand-in for Google Mobile Ads utilities (SDK not available here): a warning log and a failure logger for futures.
package com.google.android.gms.internal.ads;

import android.util.Log;

import tasks.UpdateTask;

public final class QB {
    public static void H(String tag, String message) {
        Log.w(tag, message);
    }

    public static void h(UpdateTask task, String name) {
        task.whenComplete((result, error) -> {
            if (error != null) {
                Log.w("Ads", name + " failed", error);
            }
        });
    }
}
