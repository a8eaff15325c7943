// Stand-in for a Google Mobile Ads native ad container (SDK not available here).
package nativead;

import com.google.android.gms.internal.ads.O4_2;

public final class NativeAdContainer {
    public O4_2 adView;
}
