// Stand-in for the Google Mobile Ads ad-cache request (SDK not available here).
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public abstract class m6 implements Parcelable {
}
