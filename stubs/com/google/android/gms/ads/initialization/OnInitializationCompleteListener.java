// Stand-in for Google Mobile Ads OnInitializationCompleteListener (SDK not available here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(t2.a_2 status);
}
