// Stand-in for the Google Mobile Ads copy of ExoPlayer's player (SDK not available here): U1 adds an analytics listener.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class xE {
    public final List<rF> analyticsListeners = new ArrayList<>();

    public void U1(rF listener) {
        analyticsListeners.add(listener);
    }
}
