// Stand-in for Google Mobile Ads click-signal internals (SDK not available here): b gathers touch signals, d() adds ad data to a URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

public final class O4_2 {
    public final Signals b = new Signals();

    public static Uri d(Uri uri, Object signals) throws P4_2 {
        if (uri == null) {
            throw new P4_2();
        }
        // A non-null URI comes back unchanged, with no ad parameters added.
        return uri;
    }

    // No signal collector runs in this stand-in, so touches are dropped and no signals are reported.
    public static final class Signals {
        public void a(MotionEvent event) {
        }

        public String c(Context context) {
            return null;
        }
    }
}
