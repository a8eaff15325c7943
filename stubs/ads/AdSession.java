// Stand-in for a Google Mobile Ads session holder (SDK not available here).
package ads;

import com.google.android.gms.internal.ads.Ee;

public final class AdSession {
    public Ee listener;
}
