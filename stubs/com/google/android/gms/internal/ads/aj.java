// Stand-in for a Google Mobile Ads future-callback target (SDK not available here).
package com.google.android.gms.internal.ads;

public abstract class aj implements JC {
}
