// Stand-in for a Google Mobile Ads error value (SDK not available here).
package com.google.android.gms.internal.ads;

public class y3_2 extends Exception {
}
