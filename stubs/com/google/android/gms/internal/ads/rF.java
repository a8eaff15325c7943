// Stand-in for the Google Mobile Ads copy of ExoPlayer's MediaMetricsListener (SDK not available here): t is its playback session.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public final class rF {
    public final PlaybackSession t;

    public rF(Context context, PlaybackSession session) {
        this.t = session;
    }
}
