// Stand-in for a Google Mobile Ads internal resolver (renamed; SDK not available here).
package F2;

import com.google.android.gms.internal.ads.ll;

import java.util.ArrayDeque;

public interface N_2 {
    void d(ll source, ArrayDeque queue, String direction);
}
