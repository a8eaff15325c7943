// Stand-in for the Google Mobile Ads ad-cache service connection (SDK not available here): t() the service, z() whether it takes the second call.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public abstract class l6 {
    public abstract IInterface t();

    public abstract boolean z();
}
