// Stand-in for a Google Mobile Ads internal type (SDK not available here).
package com.google.android.gms.internal.ads;

public interface Mq {
}
