// Stand-in for a Google Mobile Ads settable future (SDK not available here).
package com.google.android.gms.internal.ads;

public class o6 extends zd {
}
