// Stand-in for the Google Mobile Ads copy of ExoPlayer's LogSessionId check (SDK not available here): y(id) is true for the "none" id.
package com.google.android.gms.internal.ads;

import android.media.metrics.LogSessionId;

public final class qF {
    public static boolean y(LogSessionId id) {
        return LogSessionId.LOG_SESSION_ID_NONE.equals(id);
    }
}
