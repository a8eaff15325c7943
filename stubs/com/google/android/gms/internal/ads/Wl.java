// Stand-in for the Google Mobile Ads rewarded / rewarded-interstitial / app-open load callbacks (SDK not available here).
package com.google.android.gms.internal.ads;

import adcallback.AdCallback;

public abstract class Wl extends AdCallback {
}
