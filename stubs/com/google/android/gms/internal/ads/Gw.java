// Stand-in for a Google Mobile Ads internal interface (SDK not available here).
package com.google.android.gms.internal.ads;

import wrapper.ObjectWrapper;

public interface Gw {
    ObjectWrapper a_6();
}
