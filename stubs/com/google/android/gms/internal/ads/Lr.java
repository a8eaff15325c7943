// Stand-in for the Google Mobile Ads copy of ExoPlayer's LogSessionIdApi31 (SDK not available here): r is the current LogSessionId.
package com.google.android.gms.internal.ads;

import android.media.metrics.LogSessionId;

public final class Lr {
    public Object r = LogSessionId.LOG_SESSION_ID_NONE;
}
