// Stand-in for Google Mobile Ads flag initialisation (SDK not available here): flags keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class z7 {
    public static final v7 sb = new v7(Boolean.FALSE);

    public static void a(Context context) {
    }
}
