// Stand-in for the Google Mobile Ads audio-sink release executor state (SDK not available here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public final class OF {
    public static final Object d0 = new Object();
    public static int f0;
    public static ExecutorService e0_3;
}
