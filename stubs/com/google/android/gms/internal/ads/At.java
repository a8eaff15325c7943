// Stand-in for a Google Mobile Ads initialisation-status interface (SDK not available here): r() is the adapter status map.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface At {
    Map r();
}
