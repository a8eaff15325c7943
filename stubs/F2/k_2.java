// Stand-in for the Google Mobile Ads remote mediation adapter interface (renamed; SDK not available here).
package F2;

import com.google.android.gms.internal.ads.md;

import wrapper.ObjectWrapper;

public interface k_2 {
    void y3(ObjectWrapper context, md listener, Object extras);
}
