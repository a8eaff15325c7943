// Stand-in for the Google Mobile Ads debug-logging updater (SDK not available here): the enablement service cannot be reached.
package com.google.android.gms.internal.ads;

import android.content.Context;

import tasks.UpdateTask;

public final class qd {
    public qd(Context context) {
    }

    public UpdateTask Z() {
        UpdateTask task = new UpdateTask();
        task.completeExceptionally(new IllegalStateException("Ad debug logging service is not available."));
        return task;
    }
}
