// Stand-in for a Google Mobile Ads ad-data exception (SDK not available here).
package com.google.android.gms.internal.ads;

public class P4_2 extends Exception {
}
